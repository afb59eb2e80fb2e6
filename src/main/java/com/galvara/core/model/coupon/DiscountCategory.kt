package com.galvara.core.model.coupon

/**
 * Lists the two discount kinds, each carrying a dotted string label.
 */
enum class DiscountCategory(val type: String) {
    PERCENTAGE("Discount.Percentage"),
    AMOUNT("Discount.Amount")
}
