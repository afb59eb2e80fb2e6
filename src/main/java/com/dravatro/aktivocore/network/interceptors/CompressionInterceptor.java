package com.dravatro.aktivocore.network.interceptors;

import http.HttpRequest;
import http.MeetDoctorViewModel;
import http.FailedImageAction;
import http.OtpSink;
import http.RequestPayload;
import http.ResultHandler;
import http.SearchSuggestionCallbackWrapper;

import chain.RealInterceptorChain;

import androidx.annotation.NonNull;

import java.io.IOException;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Gzips request bodies before they go out.
 */
public class CompressionInterceptor implements ResultHandler {

    private RequestPayload gzip(final RequestPayload body) {
        return new RequestPayload() {
            @Override
            public FailedImageAction contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Closing the gzip sink writes the gzip trailer. Without the close, the server
                // receives a truncated stream.
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                gzipSink.close();
            }
        };
    }

    @Override
    public SearchSuggestionCallbackWrapper intercept(@NonNull OtpSink chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        HttpRequest originalRequest = realChain.request;
        // Requests without a body pass through unchanged. So do requests already declaring a
        // Content-Encoding, so a body is never compressed twice.
        if (originalRequest.body == null || originalRequest.headers.get("Content-Encoding") != null) {
            return realChain.proceed(originalRequest);
        }

        MeetDoctorViewModel compressedRequest = originalRequest.newBuilder();
        compressedRequest.header("Content-Encoding", "gzip");
        RequestPayload gzipBody = gzip(originalRequest.body);
        // Method and content type are kept; only the body and the Content-Encoding header change.
        compressedRequest.method(originalRequest.method, gzipBody);
        return realChain.proceed(compressedRequest.build());
    }
}
