/*
 * Gzips outgoing request bodies as they are written. intercept leaves requests without a body, and
 * requests that already declare a Content-Encoding, untouched. For all others it swaps in a
 * wrapping body and sets Content-Encoding to gzip.
 */
package com.dravatro.aktivocore.network.interceptors;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import androidx.annotation.NonNull;

import java.io.IOException;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class CompressionInterceptor implements Interceptor {

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            // A length of -1 makes OkHttp send the body with chunked transfer encoding.
            @Override
            public long contentLength() {
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Each writeTo streams the original body through a new gzip sink. Closing it
                // writes the gzip trailer; without the close the compressed stream would be
                // incomplete.
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                gzipSink.close();
            }
        };
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Skipping already-encoded requests keeps a body from being compressed twice.
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }

        Request.Builder compressedRequest = originalRequest.newBuilder();
        compressedRequest.header("Content-Encoding", "gzip");
        RequestBody gzipBody = gzip(originalRequest.body());
        compressedRequest.method(originalRequest.method(), gzipBody);
        return chain.proceed(compressedRequest.build());
    }
}
