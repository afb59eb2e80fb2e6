/*
 * Ties a banner image set and a product to an integer banner id.
 */
package com.galvara.core.configuration.model

data class Banner(
    val bannerImageUrl: BannerImage,
    val product: Product,
    val bannerId: Int,
)
