/*
 * Decodes and encodes ForgotPINResponse by reading the "__type" label and handing the rest of the
 * object to the matching subclass's adapter.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.galvara.core.model.auth.ForgotPINResponse.ForgotPINInvalidSession
import com.galvara.core.model.auth.ForgotPINResponse.ForgotPINSuccess
import com.galvara.core.model.auth.ForgotPINResponse.ForgotPINSuccessSMS
import com.galvara.core.model.auth.ForgotPINResponse.ResponseType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object ForgotPINResponseConverter : JsonSerializer<ForgotPINResponse>() {
    /**
     * Because this is a custom getter, every read builds a fresh Moshi and adapter. The
     * polymorphic factory is added first so it claims the sealed base type, and
     * KotlinJsonAdapterFactory, added last, reflects over the concrete subclasses. With no
     * fallback set, an unknown "__type" label throws.
     */
    override val adapter: JsonAdapter<ForgotPINResponse> get() {
        return Moshi.Builder().add(
            PolymorphicJsonAdapterFactory.of(ForgotPINResponse::class.java, "__type")
                .withSubtype(ForgotPINSuccess::class.java, ResponseType.SUCCESS.type)
                .withSubtype(ForgotPINSuccessSMS::class.java, ResponseType.SUCCESS_SMS.type)
                .withSubtype(ForgotPINInvalidSession::class.java, ResponseType.INVALID_SESSION.type),
        ).addLast(KotlinJsonAdapterFactory()).build().adapter(ForgotPINResponse::class.java)
    }
}
