package com.galvara.core.model.payment

import com.galvara.core.R
import android.content.Context
import com.galvara.core.model.order.OrderItem

class OrderItemsToSummaryOrderItemsMapper(val context: Context) {
    /**
     * An empty list gives no items and a cost of 0.0.
     */
    fun map(from: List<OrderItem>): SummaryItemUIModel.OrderItem {
        return SummaryItemUIModel.OrderItem(
            title = context.getString(R.string.items),
            cost = from.sumOf { it.amount * it.pricePerUnit },
            orderItems = from.map {
                // Line cost, e.g. 2 at 12.5 gives 25.0; cost sums these products.
                OrderItemUI(
                    it.name,
                    it.itemImage,
                    it.pricePerUnit,
                    it.unitOfItem,
                    it.amount,
                    it.pricePerUnit * it.amount
                )
            }
        )
    }
}
