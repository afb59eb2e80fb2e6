/*
 * Reports an order check-out to analytics. log first sends the order's line items and total under
 * the payload's orderRef, then the order landed event unless the business unit is excluded. The
 * view model's payload must be a CheckOutPayload.Order, or the cast throws ClassCastException
 * after the detail event has already been sent.
 */
package app.payment.checkout

import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.order.OrderPaymentSummaryResponse
import com.galvara.core.model.payment.CheckOutPayload
import app.analytics.checkout.AnalyticItem
import app.analytics.checkout.OrderDetail

class OrderCheckOutLogger(
    private val viewModel: CheckOutViewModel,
    private val orderSummary: OrderPaymentSummaryResponse.OrderPaymentSummaryData
) {
    suspend fun log() {
        viewModel.analyticMessageQueue.sendEvent(
            EventMessage.UpdateOrderDetailEvent(
                viewModel.payload.orderRef,
                OrderDetail(
                    orderSummary.uiInfo.items.map {
                        // Each line item maps one to one, with amount as quantity. The total is
                        // the sum of pricePerUnit times amount: 50 × 2 plus 30 × 1 gives 130.
                        AnalyticItem(
                            itemId = it.id, itemName = it.name, price = it.pricePerUnit, quantity = it.amount
                        )
                    },
                    total = orderSummary.uiInfo.items.sumOf { it.pricePerUnit * it.amount }
                )
            )
        )


        // The landed event is not sent for business units 6 and 1
        if ((viewModel.payload as CheckOutPayload.Order).businessUnit != 6 &&
            (viewModel.payload as CheckOutPayload.Order).businessUnit != 1
        ) {

            viewModel.analyticMessageQueue.sendEvent(
                EventMessage.LogOrderCheckOutLandedEvent
            )
        }

    }
}
