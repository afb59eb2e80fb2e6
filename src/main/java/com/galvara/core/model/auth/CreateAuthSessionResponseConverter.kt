/*
 * Supplies the Moshi adapter that decodes a session-creation reply by reading its "__type" field.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object CreateAuthSessionResponseConverter : JsonSerializer<CreateSessionResponse>() {
    /**
     * Because this is a getter, each read builds a new Moshi instance and adapter. Only the label
     * "InitSession.Result.Success" maps to CreateSessionData, and no default subtype is set, so
     * any other "__type" value makes decoding throw.
     */
    override val adapter: JsonAdapter<CreateSessionResponse> get() =
        Moshi.Builder().add(
            PolymorphicJsonAdapterFactory.of(
                CreateSessionResponse::class.java,
                "__type"
            ).withSubtype(
                CreateSessionResponse.CreateSessionData::class.java,
                CreateSessionResponse.ResponseType.SUCCESS.type
            )
        ).addLast(KotlinJsonAdapterFactory()).build().adapter(CreateSessionResponse::class.java)
}
