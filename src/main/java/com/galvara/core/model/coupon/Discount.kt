/*
 * Models a coupon discount as either a percentage or a fixed amount, each stamping its own
 * category, which Moshi serializes under "__type".
 */
package com.galvara.core.model.coupon

import com.squareup.moshi.Json

sealed class Discount(
    @Json(name = "__type")
        val type: DiscountCategory
) {
    data class DiscountPercentage(val value: Double)
        : Discount(DiscountCategory.PERCENTAGE)

    data class DiscountAmount(val value: Double)
        : Discount(DiscountCategory.AMOUNT)
}
