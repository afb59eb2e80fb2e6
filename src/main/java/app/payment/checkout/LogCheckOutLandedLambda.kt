/*
 * Suspending counterpart of the landing-event logging on CheckOutArgs, sending on the caller's
 * coroutine through its analyticsQueue. Unlike that member, it sends the consultation event for
 * FollowUp and sends nothing for Order, QuickOrder or Program.
 */
package app.payment.checkout

import app.analytics.checkout.CheckOutEventCollector
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.payment.CheckOutPayload

suspend fun logCheckOutLanded(checkOutArgs: CheckOutArgs) {
    val payload: CheckOutPayload = checkOutArgs.payload
    val analyticsQueue: CheckOutEventCollector = checkOutArgs.analyticsQueue
    when (payload) {
        is CheckOutPayload.Appointment ->
            analyticsQueue.sendEvent(EventMessage.LogConsultationCheckOutSuccessLandedEvent)
        is CheckOutPayload.Order, is CheckOutPayload.QuickOrder -> Unit
        is CheckOutPayload.Prescription ->
            analyticsQueue.sendEvent(EventMessage.LogPrescriptionCheckOutSuccessLandedEvent)
        is CheckOutPayload.FollowUp ->
            analyticsQueue.sendEvent(EventMessage.LogConsultationCheckOutSuccessLandedEvent)
        is CheckOutPayload.Program -> Unit
    }
}
