package com.galvara.core.model.fit

/**
 * Describes a coupon with an optional icon URL, a remaining count against a quota, a deeplink and
 * a code.
 */
data class Coupon(
    val displayName: String,
    val description: String,
    val iconUrl: String?,
    val remaining: Int,
    val quota: Int,
    val deeplink: String,
    val couponCode: String,
)
