/*
 * Recovers from rejected requests for OkHttp. authenticate compares the stored access token from
 * before and after taking the object lock. If another thread has already stored a new token, it
 * retries with that token; otherwise it refreshes with the refresh_token grant and retries with
 * the new bearer token. A failed refresh falls back to a client_credentials grant when a client
 * secret is configured. Both grants run synchronously on the calling OkHttp thread, store the new
 * tokens in LocalRepository, and report failure as false instead of throwing. Returning null from
 * authenticate makes OkHttp give up and deliver the failed response.
 */
package com.dravatro.aktivocore.network.authenticators;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Route;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravatro.aktivocore.data.models.schemas.UserSchema;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.data.repositories.TokenRepository;
import com.dravatro.aktivocore.utils.config.ConfigUtils;

import java.io.IOException;

import retrofit2.Response;

public class TokenAuthenticator implements Authenticator {
    private final LocalRepository localRepository;
    private final TokenRepository tokenRepository;
    private final ConfigUtils configUtils;

    public TokenAuthenticator(Context context) {
        tokenRepository = new TokenRepository(context);
        localRepository = new LocalRepositoryImpl(context);
        configUtils = new ConfigUtils(context);
    }

    /**
     * Runs a client_credentials grant with the stored user id and the configured client secret. It
     * returns true only after a non-empty access token has been stored together with its refresh
     * token. A missing or empty secret, a non-2xx reply, an empty token or an IOException all give
     * false.
     */
    private boolean authenticateUserSynchronous() {
        if (configUtils.getConfigData().getOauthClientConfigData().getClientSecret() == null || configUtils.getConfigData().getOauthClientConfigData().getClientSecret().isEmpty())
            return false;
        try {
            Response<UserSchema> response = tokenRepository.authenticateUserSynchronous(localRepository.getUserId(), configUtils.getConfigData().getOauthClientConfigData().getClientSecret(), "client_credentials").execute();
            if (response.isSuccessful()) {
                final UserSchema data = response.body();

                if (data.getAccessToken() != null && data.getAccessToken().length() > 0) {
                    localRepository.putAccessToken(data.getAccessToken());
                    // Both tokens are overwritten together so the refresh token matches the access
                    // token that authenticate retries with.
                    localRepository.putRefreshToken(data.getRefreshToken());
                    return true;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    @NonNull
    private Request getNewRequest(@NonNull okhttp3.Response response, String newToken) {
        final Request.Builder requestBuilder = response.request().newBuilder();
        requestBuilder.removeHeader("Authorization");
        requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");
        requestBuilder.header("Accept", "application/vnd.dravatro.v12.0.0+json");
        requestBuilder.header("Aktivo-App-Version", "com.dravatro.aktivocore" + "/8.2.2");
        requestBuilder.header("Authorization", "Bearer " + newToken);
        return requestBuilder.build();
    }

    /**
     * Needs both a stored refresh token and a configured client id, otherwise it returns false
     * without a network call. On a 2xx reply it stores the new tokens if the access token is
     * non-empty. On any non-2xx reply it tries authenticateUserSynchronous when a client secret
     * exists. An IOException gives false with no fallback.
     */
    private boolean refreshTokenSynchronous() {
        if (localRepository.getRefreshToken() == null || localRepository.getRefreshToken().isEmpty())
            return false;
        if (configUtils.getConfigData().getOauthClientConfigData().getClientId() == null || configUtils.getConfigData().getOauthClientConfigData().getClientId().isEmpty())
            return false;
        try {
            Response<UserSchema> response = tokenRepository.getNewToken(
                    "refresh_token", localRepository.getRefreshToken(),
                    configUtils.getConfigData().getOauthClientConfigData().getClientId()).execute();
            if (response.isSuccessful()) {
                final UserSchema data = response.body();

                if (data.getAccessToken() != null && data.getAccessToken().length() > 0) {
                    localRepository.putAccessToken(data.getAccessToken());
                    localRepository.putRefreshToken(data.getRefreshToken());
                    return true;
                } else {
                    return false;
                }
            } else {
                if (configUtils.getConfigData().getOauthClientConfigData().getClientSecret() != null && !configUtils.getConfigData().getOauthClientConfigData().getClientSecret().isEmpty()) {
                    return authenticateUserSynchronous();
                } else {
                    return false;
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Nullable
    @Override
    public Request authenticate(@Nullable Route route, @NonNull okhttp3.Response response) throws IOException {
        // Read before the lock, so this captures the token current when this thread reached the
        // authenticator. With no token at all there is nothing to refresh, and OkHttp gets null.
        String accessToken = localRepository.getAccessToken();

        if (accessToken == null) {
            return null;
        }
        // Serialises refreshes across concurrent rejections: the first thread to enter refreshes,
        // and threads queued behind it see a changed token and reuse it.
        synchronized (this) {
            final String newAccessToken = localRepository.getAccessToken();
            if (newAccessToken != null) {
                // Only requests that carried an Authorization header are retried; all others fall
                // through to null.
                if (response.request().header("Authorization") != null) {
                    // Example: two calls fail with token A. The first thread to enter refreshes
                    // and stores B. The second then reads B, finds it differs from A, and retries
                    // with B without a second refresh.
                    if (!newAccessToken.equals(accessToken)) {
                        // The token was already refreshed meanwhile; retry with the stored one
                        return getNewRequest(response, newAccessToken);
                    } else {
                        // Retries with the token the refresh just stored. If the refresh and its
                        // fallback both fail, null makes OkHttp stop retrying.
                        if (refreshTokenSynchronous()) {
                            return getNewRequest(response, localRepository.getAccessToken());
                        } else {
                            return null;
                        }
                    }
                }
            }
        }

        return null;
    }
}
