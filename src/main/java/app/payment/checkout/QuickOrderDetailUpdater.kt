/*
 * Sends an analytics event describing a quick order: each summary item becomes an analytics item,
 * the total is recomputed from unit price times quantity, and the banner id comes from the
 * payload.
 */
package app.payment.checkout

import app.analytics.checkout.AnalyticItem
import app.analytics.checkout.OrderDetail
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.order.OrderPaymentSummaryResponse
import com.galvara.core.model.payment.CheckOutPayload

suspend fun updateQuickOrderDetail(
    viewModel: CheckOutViewModel,
    data: OrderPaymentSummaryResponse.OrderPaymentSummaryData,
) {
    val orderRef = viewModel.payload.orderRef
    val items = data.uiInfo.items.map {
        AnalyticItem(
            id = it.id,
            quantity = it.amount,
            amount = it.pricePerUnit,
            name = it.name,
        )
    }
    // For example, items at 10.0 × 2 and 5.0 × 1 give 25.0, and an empty item list gives 0.0.
    val total = data.uiInfo.items.fold(0.0) { acc, item -> acc + (item.pricePerUnit * item.amount) }
    val message = EventMessage.UpdateQuickOrderDetailEvent(
        orderRef = orderRef,
        detail = OrderDetail(
            items = items,
            total = total,
        ),
        bannerId = (viewModel.payload as CheckOutPayload.QuickOrder).bannerId
    )
    viewModel.analyticMessageQueue.sendEvent(message)
}
