package app.payment.checkout

import com.galvara.core.model.Result
import com.galvara.core.model.payment.DeliveryService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the verify-checkout flow of CheckOutViewModel.checkoutPayment: once the checkout info
 * is accepted, the chosen delivery service is kept and onResult goes on to payment; a failure is
 * posted on errorEvent.
 */
class CheckoutResultCollector(
    private val viewModel: CheckOutViewModel,
    private val selectedShippingMethod: DeliveryService?,
    private val orderId: String,
    private val onResult: () -> Unit,
) : FlowCollector<Result<Any?>> {

    override suspend fun emit(value: Result<Any?>) {
        when (value) {
            is Result.Success -> {
                viewModel.hideLoading()
                if (selectedShippingMethod != null) viewModel.deliveryService.postValue(selectedShippingMethod)
                onResult()
            }
            is Result.Error -> {
                viewModel.hideLoading()
                viewModel.errorEvent.postValue(value.exception)
            }
            else -> Unit
        }
    }
}
