/*
 * Decodes and encodes LoginWithFacebookResponse by reading the "__type" key in the JSON to choose
 * the subtype. For example, {"__type":"OidcLogin.Result.LoginFailed","message":"x"} becomes
 * LoginFailed("x").
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object LoginWithFacebookResponseConverter : JsonSerializer<LoginWithFacebookResponse>() {
    override val adapter: JsonAdapter<LoginWithFacebookResponse> get() =
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(LoginWithFacebookResponse::class.java, "__type")
                    .withSubtype(LoginWithFacebookResponse.RegisteredUserData::class.java, LoginWithFacebookResponse.ResponseType.REGISTERED_USER.type)
                    .withSubtype(LoginWithFacebookResponse.NonRegisteredUserData::class.java, LoginWithFacebookResponse.ResponseType.NON_REGISTERED_USER.type)
                    .withSubtype(LoginWithFacebookResponse.LoginFailed::class.java, LoginWithFacebookResponse.ResponseType.LOGIN_FAILED.type)
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(LoginWithFacebookResponse::class.java)
}
