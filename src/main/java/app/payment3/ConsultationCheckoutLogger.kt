/*
 * Queues the analytics event for a click on the consultation checkout button.
 */
package app.payment3

import com.galvara.core.model.analytics.EventMessage

internal suspend fun consultationCheckoutLogger(viewModel: CheckoutViewModel) =
	viewModel.analyticMessageQueue.sendEvent(
		EventMessage.LogConsultationCheckOutButtonClickedEvent
	)
