/*
 * Passes each request through unchanged and, once the response arrives, records any status of 400
 * or above through Logger. Lower codes and the response itself are returned untouched.
 */
package com.dravatro.aktivocore.network.interceptors;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravatro.aktivocore.controllers.Logger;

import java.io.IOException;

public class LogInterceptor implements Interceptor {

    private final Logger logger;


    public LogInterceptor(Context context) {
        logger = new Logger(context);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // An IOException from proceed propagates without being logged.
        Response response = chain.proceed(request);
        if (response.code() >= 400) {
            logger.addLog(logger.createLog(response));
        }
        return response;
    }
}
