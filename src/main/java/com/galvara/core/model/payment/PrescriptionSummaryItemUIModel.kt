/*
 * Holds one prescription line for display: its price per unit, unit, amount and cost.
 */
package com.galvara.core.model.payment

data class PrescriptionSummaryItemUIModel(
    val title: String,
    val imageUrl: String,
    val pricePreUnit: Double,
    val unit: String,
    val amount: Int,
    val cost: Double,
)
