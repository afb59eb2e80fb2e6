/*
 * Decodes terms-and-conditions acceptance replies by reading the __type field and choosing the
 * matching AcceptTermAndConditionResponse subtype. Kotlin reflection, added last, then constructs
 * that subtype once the polymorphic factory has selected it.
 */
package com.galvara.core.model.tnc

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object AcceptTermAndConditionResponseConverter : JsonSerializer<AcceptTermAndConditionResponse>() {
    /**
     * A new Moshi instance and adapter are built each time this getter runs. For example, a __type
     * of AcceptTermsAndConditions.InvalidTermsVersion decodes to InvalidTermVersionResponse. An
     * absent or unknown label raises JsonDataException, because no default value is registered.
     */
    override val adapter: JsonAdapter<AcceptTermAndConditionResponse> get() =
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(AcceptTermAndConditionResponse::class.java, "__type")
                    .withSubtype(
                        AcceptTermAndConditionResponse.AcceptTermAndConditionSuccess::class.java,
                        AcceptTermAndConditionResponse.ResponseType.SUCCESS.type
                    )
                    .withSubtype(
                        AcceptTermAndConditionResponse.TermNotFoundResponse::class.java,
                        AcceptTermAndConditionResponse.ResponseType.NOT_FOUND.type
                    )
                    .withSubtype(
                        AcceptTermAndConditionResponse.InvalidTermVersionResponse::class.java,
                        AcceptTermAndConditionResponse.ResponseType.INVALID_VERSION.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(AcceptTermAndConditionResponse::class.java)
}
