/*
 * Builds the Moshi adapter that reads a reply's "__type" label and decodes the reply as the
 * matching GetRefCodeResponse subtype.
 */
package com.galvara.core.model.fit

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object GetRefCodeResponseConverter: JsonSerializer<GetRefCodeResponse>() {
    /**
     * Each read builds a new Moshi and adapter; no fallback is set, so an unrecognised "__type"
     * label fails to parse.
     */
    override val adapter: JsonAdapter<GetRefCodeResponse> get() {
        return Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(GetRefCodeResponse::class.java, "__type")
                    .withSubtype(
                        GetRefCodeResponse.GetRefCodeSuccessResponse::class.java,
                        GetRefCodeResponse.ResponseType.SUCCESS.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(GetRefCodeResponse::class.java)
    }
}
