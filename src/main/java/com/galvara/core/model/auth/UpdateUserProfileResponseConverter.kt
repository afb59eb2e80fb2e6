/*
 * Builds a Moshi adapter that decodes update-profile responses by reading "__type" and picking the
 * subclass registered for that label.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object UpdateUserProfileResponseConverter : JsonSerializer<UpdateUserProfileResponse>() {
    /**
     * Each read of this getter builds a fresh Moshi instance and adapter; nothing is cached.
     */
    override val adapter: JsonAdapter<UpdateUserProfileResponse>
        get() {
            val successCase = UpdateUserProfileResponse.ResponseType.SUCCESS

            val moshi = Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(
                        UpdateUserProfileResponse::class.java,
                        "__type"
                    )
                        .withSubtype(
                            UpdateUserProfileResponse.UpdateUserProfileSuccessResponse::class.java,
                            successCase.type
                        )
                )
            // addLast ranks the reflective Kotlin factory after the polymorphic one, so the sealed
            // base goes through "__type" dispatch; an unregistered label fails decoding.
            return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(
                UpdateUserProfileResponse::class.java
            )
        }
}
