/*
 * Groups summary lines with a total that is stored as given, not summed from them.
 */
package com.galvara.core.model.payment

data class SummaryUIModel(
    val items: List<SummaryItemUIModel>,
    val totalCost: Double
)
