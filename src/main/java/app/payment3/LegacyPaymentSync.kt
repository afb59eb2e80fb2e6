/*
 * Builds a legacy payment detail from the chosen payment channel group, the delivery service fee,
 * the view model's coupon, address and item subtotal, and the given average as grand total. It
 * then queues that detail as an update event keyed by the view model's payment reference.
 */
package app.payment3

import app.analytics.checkout.OrderPaymentDetail as LegacyPaymentDetail
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.payment.DeliveryService
import com.galvara.core.model.payment.SelectedPaymentChannelGroup

internal suspend fun syncLegacyPayment(
    viewModel: CheckoutViewModel,
    selectedPaymentChannelGroup: SelectedPaymentChannelGroup?,
    selectedDeliveryService: DeliveryService?,
    average: Double?,
) {
    // Each field tolerates null: with no channel group, delivery service, coupon or address, those
    // fields are sent as null rather than left out.
    viewModel.analyticMessageQueue.sendEvent(
        EventMessage.UpdateLegacyPaymentDetailEvent(
            viewModel.paymentRef,
            LegacyPaymentDetail(
                primaryPaymentChannel = selectedPaymentChannelGroup?.selectedPrimaryPaymentChannel,
                secondaryPaymentChannel = selectedPaymentChannelGroup?.selectedSecondaryPaymentChannel,
                coupon = viewModel.couponUIData.value?.couponData?.couponDetail,
                shippingAddress = viewModel.address.value?.info,
                shippingFee = selectedDeliveryService?.fee,
                subtotal = viewModel.originalItems.totalCost,
                grandTotal = average,
            )
        ),
    )
}
