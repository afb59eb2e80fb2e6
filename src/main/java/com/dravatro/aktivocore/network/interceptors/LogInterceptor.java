package com.dravatro.aktivocore.network.interceptors;

import http.HttpRequest;
import http.OtpSink;
import http.ResultHandler;
import http.SearchSuggestionCallbackWrapper;

import chain.RealInterceptorChain;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravatro.aktivocore.controllers.Logger;

import java.io.IOException;

/**
 * Records failed responses through Logger.
 */
public class LogInterceptor implements ResultHandler {

    private final Logger logger;


    public LogInterceptor(Context context) {
        logger = new Logger(context);
    }

    @NonNull
    @Override
    public SearchSuggestionCallbackWrapper intercept(@NonNull OtpSink chain) throws IOException {
        HttpRequest request = ((RealInterceptorChain) chain).request;
        SearchSuggestionCallbackWrapper response = ((RealInterceptorChain) chain).proceed(request);
        // Only status codes of 400 and above are logged. The response is returned unchanged either
        // way. An IOException from proceed propagates without a log entry.
        if (response.code >= 400) {
            logger.addLog(logger.createLog(response));
        }
        return response;
    }
}
