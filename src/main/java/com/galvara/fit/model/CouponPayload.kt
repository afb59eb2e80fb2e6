/*
 * Carries a coupon code together with the URL to redirect to.
 */
package com.galvara.fit.model

data class CouponPayload(
    val code: String,
    val redirectUrl: String
)
