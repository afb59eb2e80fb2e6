/*
 * Declares the OAuth token calls on oauth/token, returning bare UserSchema without the ApiResponse
 * envelope. Call versions can run synchronously via execute, which an OkHttp authenticator needs,
 * while the Single version runs when subscribed.
 */
package com.dravatro.aktivocore.network.sources;

import com.dravatro.aktivocore.data.models.schemas.UserSchema;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TokenSource {
    @FormUrlEncoded
    @POST("oauth/token")
    Single<UserSchema> authenticateUser(@Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("grant_type") String grantType);

    @FormUrlEncoded
    @POST("oauth/token")
    Call<UserSchema> authenticateUserSynchronous(@Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("grant_type") String grantType);


    /**
     * Uses the refresh_token grant and sends no client secret.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<UserSchema> getNewToken(@Field("grant_type") String grantType, @Field("refresh_token") String refreshToken,
                                 @Field("client_id") String clientId);
}
