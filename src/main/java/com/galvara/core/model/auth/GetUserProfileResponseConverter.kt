/*
 * Builds the adapter for GetUserProfileResponse. It pairs the "__type" polymorphic factory with
 * addKotlinJsonAdapter and GenderAdapter, instead of the addLast(KotlinJsonAdapterFactory()) call
 * the other converters use.
 */
package com.galvara.core.model.auth

import com.galvara.core.model.GenderAdapter
import com.galvara.core.model.auth.GetUserProfileResponse.ResponseType
import com.galvara.core.model.auth.GetUserProfileResponse.UserProfileSuccessResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer
import util.addKotlinJsonAdapter

object GetUserProfileResponseConverter : JsonSerializer<GetUserProfileResponse>() {
    /**
     * addKotlinJsonAdapter receives the builder and returns one that still accepts add, so
     * GenderAdapter joins the same builder. The getter rebuilds everything on each access.
     */
    override val adapter: JsonAdapter<GetUserProfileResponse> get() {
        // Moshi consults adapters in the order added: the polymorphic factory first, then whatever
        // addKotlinJsonAdapter adds, then GenderAdapter.
        return addKotlinJsonAdapter(
            Moshi.Builder().add(
                PolymorphicJsonAdapterFactory.of(GetUserProfileResponse::class.java, "__type")
                    .withSubtype(UserProfileSuccessResponse::class.java, ResponseType.SUCCESS.type)
            )
        ).add(GenderAdapter).build().adapter(GetUserProfileResponse::class.java)
    }
}
