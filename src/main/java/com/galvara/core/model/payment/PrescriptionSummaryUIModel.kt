/*
 * Groups the prescription line items with a total cost that is passed in, not computed here.
 */
package com.galvara.core.model.payment

data class PrescriptionSummaryUIModel(
    val items: List<PrescriptionSummaryItemUIModel>,
    val totalCost: Double,
)
