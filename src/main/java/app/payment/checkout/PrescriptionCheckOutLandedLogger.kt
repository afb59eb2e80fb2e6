/*
 * Sends the prescription check-out landed event on the CheckOutViewModel's analytics message
 * queue; log suspends while it is sent.
 */
package app.payment.checkout

import com.galvara.core.model.analytics.EventMessage

class PrescriptionCheckOutLandedLogger(private val viewModel: CheckOutViewModel) {
    suspend fun log(){
        viewModel.analyticMessageQueue.sendEvent(
            EventMessage.LogPrescriptionCheckOutLandedEvent
        )
    }
}
