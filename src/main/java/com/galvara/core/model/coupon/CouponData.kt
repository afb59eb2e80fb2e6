/*
 * Holds the token and discount detail taken from a successful coupon result.
 */
package com.galvara.core.model.coupon

data class CouponData(val token: String, val couponDetail: CouponDetail)
