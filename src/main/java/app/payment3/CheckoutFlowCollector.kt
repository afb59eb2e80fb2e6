/*
 * Builds a CheckoutInfo from the view model's current state, plus the address and delivery service
 * given at construction. It runs the verify-checkout use case and hands every emitted value to a
 * DeliveryCheckoutCollector along with onComplete.
 */
package app.payment3

import checkout.CheckoutInfo
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.DeliveryService

class CheckoutFlowCollector(
    private val viewModel: CheckoutViewModel,
    private val referenceId: String,
    private val address: Address?,
    private val deliveryService: DeliveryService?,
    private val onComplete: Function0<*>
) {

    suspend fun collectDelivery() {
        val useCase = viewModel.verifyCheckoutInfoUseCase
        val cartInfo = viewModel.getPaymentSummaryToken()
        // Both channels are snapshotted through .value when this runs, so later changes are not
        // part of this request.
        val primary = viewModel.primaryChannel.value
        val secondary = viewModel.secondaryChannel.value
        // A null address or delivery service yields a null token in the request rather than an
        // error.
        val deliveryAddress = address?.token
        val delivery = deliveryService?.token

        val checkoutInfo = CheckoutInfo(
            cartInfo = cartInfo,
            primaryChannel = primary,
            secondaryChannel = secondary,
            paymentDraftId = referenceId,
            deliveryAddress = deliveryAddress,
            deliveryMethod = delivery,
        )
        val flow = useCase.execute(checkoutInfo)
        // collect suspends until the flow completes, so this function returns only after the flow
        // ends.
        flow.collect(
            DeliveryCheckoutCollector(
                viewModel, deliveryService, referenceId, onComplete
            )
        )
    }

}
