package app.payment.checkout

import app.payment2.PaymentSummaryTokenParams

/**
 * Loads addresses for viewModel.paymentSummaryToken and handles every emitted result until the flow
 * completes.
 */
class AddressListLoader(private val viewModel: DeliveryAddressViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        val addressFlow = viewModel.getDeliveryAddressListUseCase.asFlow(
            PaymentSummaryTokenParams(viewModel.paymentSummaryToken)
        )
        addressFlow.collect(AddressListCollector(viewModel))
    }
}
