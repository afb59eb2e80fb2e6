/*
 * Decodes allergy responses with Moshi by reading the "message" field and choosing the subtype
 * registered for that text. Both the English and Thai success texts map to ResponseResult, so
 * either language yields the same result. KotlinJsonAdapterFactory is added last, so it only
 * builds adapters the polymorphic factory does not claim.
 */
package com.galvara.core.model.ehr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.core.JsonSerializer

/**
 * A "message" without a registered label, or a missing one, makes Moshi throw JsonDataException
 * because no default subtype is set.
 */
object AllergiesResponseConverter : JsonSerializer<AllergiesResponse>() {

    // Builds a new adapter on every access.
    override val adapter: JsonAdapter<AllergiesResponse>
        get() =
            Moshi
                .Builder()
                .add(
                    PolymorphicJsonAdapterFactory
                        .of(AllergiesResponse::class.java, "message")
                        .withSubtype(
                            AllergiesResponse.ResponseResult::class.java, AllergiesResponse.ResponseType.SUCCESS.type
                        )
                        .withSubtype(
                            AllergiesResponse.ResponseResult::class.java, AllergiesResponse.ResponseType.SUCCESS_TH.type
                        )
                )
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(AllergiesResponse::class.java)
}
