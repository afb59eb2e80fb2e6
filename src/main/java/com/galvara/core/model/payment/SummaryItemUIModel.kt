/*
 * Models summary lines as a closed set of three variants, so an exhaustive when must cover each
 * one.
 */
package com.galvara.core.model.payment

sealed class SummaryItemUIModel(
    open val title: String,
    open val cost: Double
) {
    data class CommonItem(
        override val title: String,
        override val cost: Double,
    ) : SummaryItemUIModel(title, cost)

    data class TelemedicineFee(
        override val title: String,
        override val cost: Double
    ) : SummaryItemUIModel(title, cost)

    /**
     * Only this variant also carries its underlying order items.
     */
    data class OrderItem(
        override val title: String,
        override val cost: Double,
        val orderItems: List<OrderItemUI>
    ) : SummaryItemUIModel(title, cost)
}
