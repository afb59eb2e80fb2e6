package app.payment.checkout

import app.payment2.DeliveryOptionsParams

/** Loads the delivery options for the current checkout token and collects them. */
class CheckoutTokenCollector(@JvmField val viewModel: CheckOutViewModel) {

    suspend fun collect() {
        val viewModel = viewModel
        val params = DeliveryOptionsParams(viewModel.checkoutToken)
        // Suspends until the delivery option flow completes; every emission goes to
        // DefaultDeliveryServiceCollector.
        viewModel.getDeliveryServiceListUseCase.asFlow(params).collect(DefaultDeliveryServiceCollector(viewModel))
    }
}
