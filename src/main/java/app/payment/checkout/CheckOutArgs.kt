package app.payment.checkout

import app.analytics.checkout.CheckOutEventCollector
import app.coroutines2.BaseViewModel
import app.payment2.BookInstantAppointmentUseCase
import com.galvara.core.model.payment.CheckOutPayload

/**
 * Only payload, paymentRef and the analytics queue are kept as properties. The tokens and the
 * booking use case are accepted but never stored.
 */
class CheckOutArgs(
    val payload: CheckOutPayload,
    paymentSummaryToken: String,
    paidToken: String,
    val paymentRef: String,
    bookInstantAppointmentUseCase: BookInstantAppointmentUseCase,
    analyticMessageQueue: CheckOutEventCollector
) : BaseViewModel() {
    val analyticsQueue: CheckOutEventCollector = analyticMessageQueue

    init {
        when (payload) {
            is CheckOutPayload.Appointment,
            is CheckOutPayload.Order,
            is CheckOutPayload.QuickOrder,
            is CheckOutPayload.Prescription,
            is CheckOutPayload.FollowUp,
            is CheckOutPayload.Program -> Unit
        }
    }
}
