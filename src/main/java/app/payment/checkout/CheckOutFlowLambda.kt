/*
 * Loads the payment summary for a checkout view model, choosing the source from the payload's
 * kind. Most kinds wrap an id in a params object, ask a summary use case for a flow and collect it
 * into a kind-specific collector that receives the view model, so this function suspends until
 * that flow completes. An appointment that already carries a summary token skips the fetch and
 * builds the summary from the payload's own items. It then stores the summary, reference and token
 * on the view model, refreshes, sends an update event and starts the payment flow.
 */
package app.payment.checkout

import app.consultation.BookingIdParams
import app.consultation.ConsultationIdParams
import app.consultation.FollowUpIdParams
import app.order.OrderRefParams
import app.service.PrescriptionParams
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.RequestCheckOutType
import com.galvara.core.model.payment.SummaryItemUIModel
import com.galvara.core.model.payment.SummaryUIModel

suspend fun checkOutFlow(viewModel: CheckOutViewModel) {
    val payload = viewModel.payload
    when (payload) {
        is CheckOutPayload.Appointment -> {
            val paymentSummaryToken = payload.paymentSummaryToken
            // A null token means no summary came with the payload, so it is fetched by
            // consultation id instead.
            if (paymentSummaryToken != null) {
                // The summary is already known, so it is built locally instead of being fetched.
                viewModel.resetSummaryState()
                val summaryItems = payload.paymentSummaryItems.map {
                    SummaryItemUIModel.CommonItem(it.name, it.price)
                }

                // The total is the plain sum of item prices: items at 100.0 and 50.5 give 150.5,
                // and an empty item list gives 0.0.
                var total = 0.0
                for (item in payload.paymentSummaryItems) {
                    total += item.price
                }

                viewModel.originalItems = SummaryUIModel(summaryItems, total)
                // The receipt number must be assigned before the event is built, because the event
                // reads viewModel.paymentRef rather than the payload's receipt number.
                viewModel.paymentRef = payload.receiptNumber
                viewModel.paymentSummaryToken = paymentSummaryToken
                viewModel.refreshSummary()
                val event = EventMessage.UpdateLegacyCheckOutPayloadEvent(viewModel.paymentRef, payload)
                viewModel.analyticMessageQueue.sendEvent(event)
                viewModel.startPaymentFlow()
            } else {
                val params = ConsultationIdParams(payload.consultationId)
                viewModel.consultationPaymentSummaryUseCase.asFlow(params)
                    .collect(ConsultationSummaryCollector(viewModel))
            }
        }
        is CheckOutPayload.Prescription -> {
            val params = PrescriptionParams(payload.prescriptionId)
            viewModel.prescriptionPaymentSummaryUseCase.asFlow(params)
                .collect(PrescriptionSummaryCollector(viewModel))
        }
        is CheckOutPayload.Order -> {
            val params = OrderRefParams(payload.orderRef)
            viewModel.orderPaymentSummaryUseCase.asFlow(params)
                .collect(OrderSummaryCollector(viewModel))
        }
        is CheckOutPayload.QuickOrder -> {
            // Same use case and params as Order; only the collector differs.
            val params = OrderRefParams(payload.orderRef)
            viewModel.orderPaymentSummaryUseCase.asFlow(params)
                .collect(QuickOrderSummaryCollector(viewModel))
        }
        is CheckOutPayload.FollowUp -> {
            when (payload.checkOutType) {
                RequestCheckOutType.FOLLOW_UP_SELF_PAY ->
                    viewModel.followUpSelfPaymentSummaryUseCase
                        .asFlow(FollowUpIdParams(payload.id))
                        .collect(FollowUpSelfPaySummaryCollector(viewModel))
                RequestCheckOutType.FOLLOW_UP_ALL_CHANNEL ->
                    viewModel.followUpDueDatePaymentSummaryUseCase
                        .asFlow(BookingIdParams(payload.id))
                        .collect(FollowUpAllChannelSummaryCollector(viewModel))
                // A FollowUp payload with these types loads nothing, so the view model's summary
                // is left as it was.
                RequestCheckOutType.ORDER, RequestCheckOutType.PROGRAM -> Unit
            }
        }
        is CheckOutPayload.Program -> {
            // Program reuses the order summary use case, keyed by its orderId.
            viewModel.orderPaymentSummaryUseCase
                .asFlow(OrderRefParams(payload.orderId))
                .collect(ProgramSummaryCollector(viewModel))
        }
    }
}
