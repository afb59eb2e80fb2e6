/*
 * Supplies the polymorphic Moshi adapter for GetIdentityWithProfileResponse.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.galvara.core.model.auth.GetIdentityWithProfileResponse.IdentityWithProfileSuccessResponse
import com.galvara.core.model.auth.GetIdentityWithProfileResponse.ResponseType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object GetIdentityWithProfileResponseConverter : JsonSerializer<GetIdentityWithProfileResponse>() {
    /**
     * Only one subtype is registered, so any other "__type" value fails. The factory still
     * consumes the label before the success class's fields are read, and a new adapter is built on
     * every read.
     */
    override val adapter: JsonAdapter<GetIdentityWithProfileResponse> get() {
        return Moshi.Builder().add(
            PolymorphicJsonAdapterFactory.of(GetIdentityWithProfileResponse::class.java, "__type")
                .withSubtype(IdentityWithProfileSuccessResponse::class.java, ResponseType.SUCCESS.type)
        ).addLast(KotlinJsonAdapterFactory()).build().adapter(GetIdentityWithProfileResponse::class.java)
    }
}
