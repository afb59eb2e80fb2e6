/*
 * Sends the consultation check-out landed event on the CheckOutViewModel's analytics message
 * queue; log suspends while sending.
 */
package app.payment.checkout

import com.galvara.core.model.analytics.EventMessage

class ConsultationCheckOutLandedLogger(private val viewModel: CheckOutViewModel) {
    suspend fun log(){
        viewModel.analyticMessageQueue.sendEvent(
            EventMessage.LogConsultationCheckOutLandedEvent
        )
    }
}
