/*
 * Banner entry: a title plus an image field that Gson reads as an integer.
 */
package com.weldalia.elrotra.model.profile

import com.google.gson.annotations.SerializedName

data class AuthenticationBannerItemModel(

    @SerializedName("title")
    val title: String?,

    @SerializedName("bannerImageUrl")
    val bannerImageUrl: Int?
)
