/*
 * Sends the prescription check-out button-clicked event on the CheckOutViewModel's analytics
 * message queue when log is called.
 */
package app.payment.checkout

import com.galvara.core.model.analytics.EventMessage

class PrescriptionCheckOutButtonLogger(val viewModel: CheckOutViewModel){
    suspend fun log() {
        viewModel.analyticMessageQueue.sendEvent(EventMessage.LogPrescriptionCheckOutButtonClickedEvent)
    }
}
