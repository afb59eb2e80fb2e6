/*
 * Keeps decoded coupon data together with the coupon code string it came from.
 */
package com.galvara.core.model.coupon

data class CouponUIData(val couponData: CouponData, val couponCode: String)
