package app.payment.checkout

import com.galvara.core.model.analytics.EventMessage

/** Sends the analytics event for the consultation checkout button. */
class ConsultationCheckoutLogger(@JvmField val viewModel: CheckOutViewModel) {

    suspend fun log() {
        val viewModel = viewModel
        // The event takes no parameters, so every call sends the same event.
        val event = EventMessage.LogConsultationCheckOutButtonClickedEvent
        viewModel.analyticMessageQueue.sendEvent(event)
    }
}
