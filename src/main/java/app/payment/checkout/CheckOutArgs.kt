/*
 * Holds a checkout payload and payment reference for the success screen and turns them into
 * analytics events sent through the checkout event collector. logCheckOutLanded picks the landing
 * event from the payload's kind, and logLegacyCheckOutContinuation sends an event keyed by
 * paymentRef. Both launch their send in viewModelScope, so they return without waiting for it.
 */
package app.payment.checkout

import androidx.lifecycle.viewModelScope
import com.galvara.core.model.analytics.EventMessage
import kotlinx.coroutines.launch

import app.analytics.checkout.CheckOutEventCollector
import app.coroutines2.BaseViewModel
import app.payment2.BookInstantAppointmentUseCase
import com.galvara.core.model.payment.CheckOutPayload

class CheckOutArgs(
    val payload: CheckOutPayload,
    paymentSummaryToken: String,
    paidToken: String,
    val paymentRef: String,
    bookInstantAppointmentUseCase: BookInstantAppointmentUseCase,
    analyticMessageQueue: CheckOutEventCollector
) : BaseViewModel() {
    /**
     * Kept public so the top-level suspending logCheckOutLanded can send through the same
     * collector.
     */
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

    /** The payment went through: the landing of the success screen is logged for the payload's kind. */
    fun logCheckOutLanded() {
        // FollowUp returns before anything is launched, so it logs nothing here, while Order,
        // QuickOrder and Program share the single order event.
        val event = when (payload) {
            is CheckOutPayload.Appointment -> EventMessage.LogConsultationCheckOutSuccessLandedEvent
            is CheckOutPayload.Prescription -> EventMessage.LogPrescriptionCheckOutSuccessLandedEvent
            is CheckOutPayload.Order, is CheckOutPayload.QuickOrder, is CheckOutPayload.Program -> EventMessage.LogOrderCheckOutSuccessEvent
            is CheckOutPayload.FollowUp -> return
        }
        viewModelScope.launch { analyticsQueue.sendEvent(event) }
    }

    /** Logs the completed payment under its payment reference. */
    fun logLegacyCheckOutContinuation() {
        viewModelScope.launch { analyticsQueue.sendEvent(EventMessage.LogLegacyCheckOutEvent(paymentRef)) }
    }
}
