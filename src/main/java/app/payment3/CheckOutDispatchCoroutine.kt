/*
 * Loads the payment summary that fits the current checkout payload. It picks the summary use case
 * by the payload's subtype and collects its flow into a collector that updates this view model. It
 * suspends until that flow finishes. Order, QuickOrder and Program all use
 * orderPaymentSummaryUseCase and differ only in their collector.
 */
package app.payment3

import app.consultation.BookingIdParams
import app.consultation.ConsultationIdParams
import app.consultation.FollowUpIdParams
import app.order.OrderParams
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.RequestCheckOutType
import prescription.PrescriptionParams

suspend fun CheckoutViewModel.dispatchCheckOut() {
    // The payload is copied into a local so that each branch can smart-cast it to its subtype.
    when (val payload = payload) {
        is CheckOutPayload.Appointment -> {
            consultationPaymentSummaryUseCase
                .execute(ConsultationIdParams(consultationRef = payload.consultationId))
                .collect(PaidResultHandler(viewModel = this@dispatchCheckOut))
        }

        is CheckOutPayload.Prescription -> {
            prescriptionPaymentSummaryUseCase
                .execute(params = PrescriptionParams(prescriptionRef = payload.prescriptionId))
                .collect(PrescriptionSummaryCollector(viewModel = this@dispatchCheckOut))
        }

        is CheckOutPayload.Order -> {
            orderPaymentSummaryUseCase
                .execute(OrderParams(payload.orderRef))
                .collect(OrderSummaryCollector(this))
        }

        is CheckOutPayload.QuickOrder -> {
            orderPaymentSummaryUseCase
                .execute(OrderParams(payload.orderRef))
                .collect(QuickOrderSummaryCollector(this))
        }

        is CheckOutPayload.FollowUp -> {
            when (payload.checkOutType) {
                // A plain FollowUp checkout loads no summary here, so the view model is left
                // untouched.
                RequestCheckOutType.FollowUp -> Unit
                RequestCheckOutType.FollowUpSelfPay -> {
                    followUpSelfPaymentSummaryUseCase
                        .execute(
                            FollowUpIdParams(followUpRef = payload.id)
                        )
                        .collect(FollowUpSelfPaySummaryLoader(this))
                }

                // The due-date variant keys its request by booking id, while the self-pay variant
                // keys by follow-up id. Both read the same payload.id.
                RequestCheckOutType.FollowUpSelfDueDate -> {

                    followUpDueDatePaymentSummaryUseCase
                        .execute(
                            BookingIdParams(refId = payload.id)
                        )
                        .collect(FollowUpSummaryCollector(viewModel = this))
                }

                // Consultation under a FollowUp payload also loads nothing.
                RequestCheckOutType.Consultation -> Unit
            }
        }

        is CheckOutPayload.Program -> {
            // The order reference for programs comes from orderId, not orderRef.
            orderPaymentSummaryUseCase
                .execute(OrderParams(payload.orderId))
                .collect(ProgramOrderSummaryCollector(this))
        }
    }
}
