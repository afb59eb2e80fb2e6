/*
 * Pairs a named remaining count and quota with a redirect URL and coupon code.
 */
package com.galvara.fit.model

data class ConsultAuthority(
    val name: String,
    val remaining: Int,
    val quota: Int,
    val redirectUrl: String,
    val couponCode: String
)
