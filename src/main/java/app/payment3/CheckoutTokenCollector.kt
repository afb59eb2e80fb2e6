/*
 * Requests delivery services for the view model's checkout token and passes each emission to
 * DeliveryServiceCollector.
 */
package app.payment3

import request.CheckoutTokenRequest

internal suspend fun checkoutTokenCollector(viewModel: CheckoutViewModel) {
	viewModel.deliveryServiceListUseCase.execute(CheckoutTokenRequest(viewModel.checkoutToken))
		.collect(DeliveryServiceCollector(viewModel))
}
