/*
 * Paid order row, the only order model with a delivery status; orderRefCode goes to ListItem.
 */
package app.activity.ui

import com.galvara.core.model.order.DeliveryStatus

data class PaidOrderUiModel(
    val orderRefCode: String,
    val deliveryStatus: DeliveryStatus,
    val orderItemAmount: Int,
    val orderTotalPrice: Float,
    val purchasedAt: Long,
    val orderItemImages: List<String>
) : ListItem(orderRefCode)
