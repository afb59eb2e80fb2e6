/*
 * Describes a coupon with an optional icon, display text and a payload.
 */
package com.galvara.fit.model

import com.galvara.core.model.Icon

data class AvailableCoupon(
    val icon: Icon? = null,
    val displayName: String,
    val description: String,
    val payload: CouponPayload,
)
