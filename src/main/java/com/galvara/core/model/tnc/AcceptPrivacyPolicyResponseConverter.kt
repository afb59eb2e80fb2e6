/*
 * Decodes privacy-policy acceptance replies by reading the __type field and choosing the matching
 * AcceptPrivacyPolicyResponse subtype. Kotlin reflection, added last, builds the chosen subtype
 * after the polymorphic factory has picked it.
 */
package com.galvara.core.model.tnc

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object AcceptPrivacyPolicyResponseConverter : JsonSerializer<AcceptPrivacyPolicyResponse>() {
    /**
     * Rebuilt on every access of the getter. The order of subtype registration does not matter
     * because labels are matched exactly, so AcceptPrivacyPolicy.PolicyNotFound gives
     * PrivacyPolicyNotFoundResponse. A missing or unregistered __type makes Moshi throw
     * JsonDataException, because no default value is configured.
     */
    override val adapter: JsonAdapter<AcceptPrivacyPolicyResponse> get() =
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(AcceptPrivacyPolicyResponse::class.java, "__type")
                    .withSubtype(
                        AcceptPrivacyPolicyResponse.AcceptPrivacyPolicySuccess::class.java,
                        AcceptPrivacyPolicyResponse.ResponseType.SUCCESS.type
                    )
                    .withSubtype(
                        AcceptPrivacyPolicyResponse.PrivacyPolicyNotFoundResponse::class.java,
                        AcceptPrivacyPolicyResponse.ResponseType.NOT_FOUND.type
                    )
                    .withSubtype(
                        AcceptPrivacyPolicyResponse.InvalidPrivacyPolicyVersionResponse::class.java,
                        AcceptPrivacyPolicyResponse.ResponseType.INVALID_VERSION.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(AcceptPrivacyPolicyResponse::class.java)
}
