/*
 * Converts authentication replies to and from JSON with Moshi, picking the subtype from the __type
 * field.
 */
package com.galvara.core.model.fit

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object AuthAktivoResponseConverter : JsonSerializer<AktivoAuthResponse>() {

    /**
     * This is a getter, so each access builds a new Moshi instance and adapter. The polymorphic
     * factory handles AktivoAuthResponse and routes "Success" to AuthResult. The reflective Kotlin
     * factory, placed last, builds AuthResult itself. No default subtype is registered, so any
     * other __type label fails to parse.
     */
    override val adapter: JsonAdapter<AktivoAuthResponse> get() =
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(AktivoAuthResponse::class.java, "__type")
                    .withSubtype(
                        AktivoAuthResponse.AuthResult::class.java,
                        AktivoAuthResponse.ResultType.SUCCESS.type,
                    ),
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(AktivoAuthResponse::class.java)
}
