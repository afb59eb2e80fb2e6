/*
 * Pairs a title with a Double amount for one summary line.
 */
package com.galvara.core.model.payment

data class SummaryItemResponse(
    val title: String,
    val amount: Double
)
