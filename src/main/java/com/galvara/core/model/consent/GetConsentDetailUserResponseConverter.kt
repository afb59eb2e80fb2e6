/*
 * Overrides JsonSerializer's adapter with a Moshi adapter that decodes and encodes
 * GetConsentDetailUserResponse, choosing the success or not-found subclass from the "__type"
 * label.
 */
package com.galvara.core.model.consent

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object GetConsentDetailUserResponseConverter :
    JsonSerializer<GetConsentDetailUserResponse>() {

    /**
     * The getter builds a new Moshi instance on every read. The polymorphic factory matches
     * "__type" against each registered ResponseType.type, so "GetUserConsentDetails.NotFound"
     * yields GetConsentDetailUserNotFoundResponse. Any other label fails decoding.
     * KotlinJsonAdapterFactory is added last so that it builds the subclass adapters by
     * reflection.
     */
    override val adapter: JsonAdapter<GetConsentDetailUserResponse>
        get() = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(
                        GetConsentDetailUserResponse::class.java,
                        "__type"
                    )
                    .withSubtype(
                        GetConsentDetailUserResponse.GetConsentDetailUserSuccessResponse::class.java,
                        GetConsentDetailUserResponse.ResponseType.SUCCESS.type
                    )
                    .withSubtype(
                        GetConsentDetailUserResponse.GetConsentDetailUserNotFoundResponse::class.java,
                        GetConsentDetailUserResponse.ResponseType.NOT_FOUND.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(GetConsentDetailUserResponse::class.java)
}
