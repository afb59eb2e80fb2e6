/*
 * Adds a bearer Authorization header, built from the stored access token, to each outgoing OkHttp
 * request except requests whose host contains the storage host name.
 */
package app;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    
    @java.lang.Override()
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String token = PreferenceStore.INSTANCE.getAccessToken();
        // Requests to the storage host are sent without the bearer token.
        if (token != null && !request.url().host().contains("storage.googleapis.com")) {
            // header() replaces any Authorization value already on the request, so a token of
            // "abc" yields exactly "Bearer abc".
            builder.header("Authorization", "Bearer ".concat(token));
        }
        return chain.proceed(builder.build());
    }
}
