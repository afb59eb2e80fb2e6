/*
 * Rewrites the headers of each outgoing request. The access token, client id and user language are
 * read from LocalRepository and ConfigUtils on every call rather than cached, so a token stored by
 * TokenAuthenticator applies to the next request.
 */
package com.dravatro.aktivocore.network.interceptors;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Context;

import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.utils.config.ConfigUtils;

import java.io.IOException;

public class HeaderInterceptor implements Interceptor {
    private final String TAG = "HeaderInterceptor";
    private LocalRepository localRepository;
    private ConfigUtils configUtils;

    public HeaderInterceptor(Context context) {
        localRepository = new LocalRepositoryImpl(context);
        configUtils = new ConfigUtils(context);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String accessToken = localRepository.getAccessToken();
        configUtils.getConfigData().getApiConfigData().getBaseUrlType();
        Request.Builder requestBuilder = chain.request().newBuilder();
        // Removing Authorization first drops any value the caller set before the stored token is
        // applied.
        requestBuilder.removeHeader("Authorization");
        requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");
        requestBuilder.header("Accept", configUtils.getConfigData().getApiConfigData().getAcceptHeader());
        requestBuilder.header("Cache-Control", "no-cache");
        requestBuilder.header("Authorization", "Bearer " + accessToken);
        // OkHttp's header() rejects null values, so a client id and a user language must be
        // available before any request is sent.
        requestBuilder.header("aktivo-client-id", configUtils.getConfigData().getOauthClientConfigData().getClientId());
        requestBuilder.header("Accept-Language", localRepository.getUserLanguage());
        return chain.proceed(requestBuilder.build());
    }
}
