/*
 * Request body that sends a nullable coupon token under the Gson key "data".
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class ApplyCouponParams(
        @SerializedName("data")
        val couponToken: String?
)
