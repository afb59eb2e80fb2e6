/*
 * Describes one order line: title, nullable image URL, unit price, unit, amount and cost.
 */
package com.galvara.core.model.payment

data class OrderItemUI(
    val title: String,
    val imageUrl: String?,
    val pricePreUnit: Double,
    val unit: String,
    val amount: Int,
    val cost: Double
)
