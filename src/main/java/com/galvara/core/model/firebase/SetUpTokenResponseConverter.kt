/*
 * Builds the Moshi adapter that turns a token-registration response into SetUpTokenSuccess or
 * SetUpTokenFailed by reading the "__type" label. The labels "Success" and "Failed" come from
 * ResponseType, so renaming those strings changes which JSON is accepted.
 */
package com.galvara.core.model.firebase

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object SetUpTokenResponseConverter : JsonSerializer<SetUpTokenResponse>() {

    /**
     * Because this is a getter, each access builds a new Moshi and a new adapter.
     * KotlinJsonAdapterFactory is added last, so the polymorphic factory handles
     * SetUpTokenResponse and the reflective factory handles the concrete subclasses. A label with
     * no registered subtype makes Moshi throw JsonDataException.
     */
    override val adapter: JsonAdapter<SetUpTokenResponse> get() =
        Moshi.Builder().add(
            PolymorphicJsonAdapterFactory
                .of(SetUpTokenResponse::class.java, "__type")
                .withSubtype(
                    SetUpTokenResponse.SetUpTokenSuccess::class.java,
                    SetUpTokenResponse.ResponseType.UPSERT_DEVICE_TOKEN_SUCCEEDED.type
                )
                .withSubtype(
                    SetUpTokenResponse.SetUpTokenFailed::class.java,
                    SetUpTokenResponse.ResponseType.UPSERT_DEVICE_TOKEN_ERROR.type
                )
        ).addLast(KotlinJsonAdapterFactory()).build().adapter(SetUpTokenResponse::class.java)
}
