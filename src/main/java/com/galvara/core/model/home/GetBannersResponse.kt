/*
 * Models the banner-list reply as a sealed type, either a success carrying banners or a
 * payload-less failure, each tied to its "message" wire label.
 */
package com.galvara.core.model.home

import com.squareup.moshi.Json

sealed class GetBannersResponse(@Json(name = "message") val responseType: ResponseType) {
    data class Data(val data: List<Banner>) : GetBannersResponse(ResponseType.GET_BANNERS_SUCCESS)

    class GetBannerFailed : GetBannersResponse(ResponseType.GET_BANNERS_ERROR)

    enum class ResponseType(val type: String) {
        GET_BANNERS_SUCCESS("BANNER_LISTING_SUCCEEDED"),
        GET_BANNERS_ERROR("BANNER_LISTING_ERROR")
    }
}
