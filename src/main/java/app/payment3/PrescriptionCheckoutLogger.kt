/*
 * Queues the analytics event for a click on the prescription checkout button.
 */
package app.payment3

import com.galvara.core.model.analytics.EventMessage

internal suspend fun prescriptionCheckoutLogger(viewModel: CheckoutViewModel) =
	viewModel.analyticMessageQueue.sendEvent(
		EventMessage.LogPrescriptionCheckOutButtonClickedEvent
	)
