/*
 * Builds the Moshi adapter that decodes banner-list JSON into GetBannersResponse, choosing Data or
 * GetBannerFailed from the "message" label.
 */
package com.galvara.core.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer

object GetBannersResponseConverter : JsonSerializer<GetBannersResponse>() {
    override val adapter: JsonAdapter<GetBannersResponse>
        get() =
            Moshi.Builder().run {
                // Both labels are registered, so success and error replies each map to a subtype.
                add(
                    PolymorphicJsonAdapterFactory.of(GetBannersResponse::class.java, "message")
                        .withSubtype(GetBannersResponse.Data::class.java, GetBannersResponse.ResponseType.GET_BANNERS_SUCCESS.type)
                        .withSubtype(GetBannersResponse.GetBannerFailed::class.java, GetBannersResponse.ResponseType.GET_BANNERS_ERROR.type),
                )
                add(BannerActionTypeAdapter)
                // Added last so the earlier factories are consulted first; the getter builds a new
                // Moshi on every access.
                addLast(KotlinJsonAdapterFactory())
                build()
            }.adapter(GetBannersResponse::class.java)
}
