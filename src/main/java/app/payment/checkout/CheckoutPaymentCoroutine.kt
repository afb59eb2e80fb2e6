/*
 * Builds checkout parameters from the view model's token, channel values and chosen address and
 * delivery service, then collects the verification flow into a result collector.
 */
package app.payment.checkout

import app.payment2.CheckoutParams
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.DeliveryService

suspend fun CheckOutViewModel.checkoutPayment(
    orderId: String,
    selectedAddress: Address?,
    selectedShippingMethod: DeliveryService?,
    onResult: () -> Unit
) {

    // A null address or delivery service sends a null token rather than failing.
    val params = CheckoutParams(
        this.paymentSummaryToken,
        primaryChannel.value,
        secondaryChannel.value,
        orderId,
        selectedAddress?.token,
        selectedShippingMethod?.token
    )

    verifyCheckoutInfoUseCase
        .asFlow(params)
        .collect(
            CheckoutResultCollector(this, selectedShippingMethod, orderId, onResult)
        )
}
