/*
 * Holds a banner's id, image URL, action URL and action type.
 */
package com.galvara.core.model.home

data class Banner(
    val id: Int,
    val actionUrl: String,
    val bannerImageUrl: String,
    val type: BannerActionType
)
