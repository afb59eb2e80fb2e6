/*
 * Wraps the token endpoints of a TokenSource built from a new AktivoApiClient. authenticateUser
 * returns an RxJava Single, while authenticateUserSynchronous and getNewToken return retrofit Call
 * objects that the caller runs with execute or enqueue. A retrofit Call can run only once.
 */
package com.dravatro.aktivocore.data.repositories;

import android.content.Context;

import com.dravatro.aktivocore.data.models.schemas.UserSchema;
import com.dravatro.aktivocore.network.AktivoApiClient;
import com.dravatro.aktivocore.network.sources.TokenSource;

import io.reactivex.Single;

import retrofit2.Call;

public class TokenRepository {

    /**
     * Public and not final, so other code can read it or replace it after construction.
     */
    public TokenSource tokenSource;

    public TokenRepository(Context context) {
        tokenSource = new AktivoApiClient(context).getTokenSourceClient();
    }

    public Single<UserSchema> authenticateUser(String emailAddress, String clientId, String clientSecret) {
        return tokenSource.authenticateUser(emailAddress, clientId, clientSecret);
    }

    public Call<UserSchema> authenticateUserSynchronous(String emailAddress, String clientId, String clientSecret) {
        return tokenSource.authenticateUserSynchronous(emailAddress, clientId, clientSecret);
    }

    public Call<UserSchema> getNewToken(String refreshToken, String clientId, String grantType) {
        return tokenSource.getNewToken(refreshToken, clientId, grantType);
    }
}
