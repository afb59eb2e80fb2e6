/*
 * Sends the check-out success landed analytics event that fits the payload. Appointment and
 * FollowUp share the consultation event, Prescription has its own event, and Program, Order and
 * QuickOrder send nothing.
 */
package app.payment3

import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.payment.CheckOutPayload

internal suspend fun CheckOutViewModel.logCheckOutLanded() {
    when (payload) {
        is CheckOutPayload.Appointment -> analyticMessageQueue.sendEvent(EventMessage.LogConsultationCheckOutSuccessLandedEvent)
        is CheckOutPayload.Program -> {}
        is CheckOutPayload.Order -> {}
        is CheckOutPayload.QuickOrder -> {}
        is CheckOutPayload.Prescription -> analyticMessageQueue.sendEvent(EventMessage.LogPrescriptionCheckOutSuccessLandedEvent)
        is CheckOutPayload.FollowUp -> analyticMessageQueue.sendEvent(EventMessage.LogConsultationCheckOutSuccessLandedEvent)
    }
}
