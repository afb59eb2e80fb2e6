package com.galvara.core.model.fit

/**
 * Describes a consultation benefit: a remaining count against a quota, a deeplink and a coupon
 * code.
 */
data class Consultation(
    val displayName: String,
    val remaining: Int,
    val quota: Int,
    val deeplink: String,
    val couponCode: String,
)
