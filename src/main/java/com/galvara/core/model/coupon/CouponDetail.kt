/*
 * Describes what a coupon grants: campaign name, currency code string and the final discount
 * amount as a Double.
 */
package com.galvara.core.model.coupon

import com.google.gson.annotations.SerializedName

data class CouponDetail(
    @SerializedName(value = "campaignName") val campaignName: String,
    @SerializedName(value = "currency") val currency: String,
    @SerializedName(value = "finalDiscountAmount") val finalDiscountAmount: Double,
)
