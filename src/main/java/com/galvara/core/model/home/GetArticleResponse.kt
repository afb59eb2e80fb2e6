/*
 * Models the banner-detail reply as a sealed type whose subclass is chosen by the "message" label,
 * with each outcome tied to its wire string.
 */
package com.galvara.core.model.home

import com.squareup.moshi.Json

sealed class GetArticleResponse(@Json(name = "message") val responseType: ResponseType) {
    data class ResponseResult(val returnType: String, val data: Data) : GetArticleResponse(ResponseType.SUCCESS)

    /**
     * The JSON key "locale" fills multiLocaleContents.
     */
    data class Data(val bannerId: Int, val startedAt: String, val imageUrl: String, @Json(name = "locale") val multiLocaleContents: List<MultiLocaleContent>)

    enum class ResponseType(val type: String) {
        SUCCESS("BANNER_GETTING_SUCCEEDED"), FAILED("BANNER_GETTING_ERROR")
    }
}
