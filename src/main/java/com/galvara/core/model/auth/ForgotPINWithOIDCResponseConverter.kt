/*
 * Builds the Moshi adapter for ForgotPINWithOIDCResponse, choosing a subclass from the "__type"
 * label.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.galvara.core.model.auth.ForgotPINWithOIDCResponse.ForgotPINInvalidEmail
import com.galvara.core.model.auth.ForgotPINWithOIDCResponse.ForgotPINInvalidToken
import com.galvara.core.model.auth.ForgotPINWithOIDCResponse.ForgotPINSuccess
import com.galvara.core.model.auth.ForgotPINWithOIDCResponse.ResponseType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object ForgotPINWithOIDCResponseConverter : JsonSerializer<ForgotPINWithOIDCResponse>() {
    /**
     * For example, an object with "__type" set to "ForgotPinOidc.Result.Success", some maskedEmail
     * string and "expiredInMinute" of 5 yields ForgotPINSuccess with expiredInMinute 5, while
     * "ForgotPinOidc.Result.InvalidToken" yields ForgotPINInvalidToken. The labels come from
     * ResponseType.type, so editing an enum string changes what the JSON must send. The adapter is
     * rebuilt on each read of this property.
     */
    override val adapter: JsonAdapter<ForgotPINWithOIDCResponse> get() {
        return Moshi.Builder().add(
            PolymorphicJsonAdapterFactory.of(ForgotPINWithOIDCResponse::class.java, "__type")
                .withSubtype(ForgotPINSuccess::class.java, ResponseType.SUCCESS.type)
                .withSubtype(ForgotPINInvalidToken::class.java, ResponseType.INVALID_TOKEN.type)
                .withSubtype(ForgotPINInvalidEmail::class.java, ResponseType.INVALID_EMAIL.type),
        ).addLast(KotlinJsonAdapterFactory()).build().adapter(ForgotPINWithOIDCResponse::class.java)
    }
}
