package app.payment3

import analytics.AnalyticMessageQueue
import app.base.BaseViewModel
import com.galvara.core.model.payment.CheckOutPayload
import usecase.BookInstantAppointmentUseCase

/**
 * Only payload, paymentRef and analyticMessageQueue become properties. The tokens and the booking
 * use case are plain constructor parameters and are not kept.
 */
class CheckOutViewModel(
    val payload: CheckOutPayload,
    paymentSummaryToken: String,
    paidToken: String,
    val paymentRef: String,
    bookInstantAppointmentUseCase: BookInstantAppointmentUseCase,
    val analyticMessageQueue: AnalyticMessageQueue,
) : BaseViewModel() {

    init {
        // Only the known check-out payload types are accepted.
        when (payload) {
            is CheckOutPayload.Appointment -> {}
            is CheckOutPayload.Order -> {}
            is CheckOutPayload.QuickOrder -> {}
            is CheckOutPayload.Prescription -> {}
            is CheckOutPayload.FollowUp -> {}
            is CheckOutPayload.Program -> {}
        }
    }
}
