/*
 * Builds an order payment detail from the selected channels, delivery fee, coupon and address held
 * by the checkout view model, and queues it as a legacy payment update analytics event keyed by
 * the view model's payment reference.
 */
package app.payment.checkout

import app.analytics.checkout.OrderPaymentDetail
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.payment.DeliveryService
import com.galvara.core.model.payment.SelectedPaymentChannelGroup

suspend fun updateLegacyPayment(
    viewModel: CheckOutViewModel,
    channelGroup: SelectedPaymentChannelGroup?,
    deliveryService: DeliveryService?,
    total: Double?,
) {
    val orderRef = viewModel.paymentRef

    // A null channel group, delivery service or total just leaves the matching fields null, and a
    // missing coupon or address does the same.
    val detail = OrderPaymentDetail(
        primaryChannel = channelGroup?.selectedPrimaryPaymentChannel,
        secondaryChannel = channelGroup?.selectedSecondaryPaymentChannel,
        coupon = viewModel.couponState.value?.couponData?.couponDetail,
        deliveryAddress = viewModel.address.value?.info,
        deliveryFee = deliveryService?.fee,
        originalCost = viewModel.originalItems.totalCost,
        finalCost = total,
    )

    val message = EventMessage.UpdateLegacyPaymentDetailEvent(
        orderRef = orderRef,
        data = detail,
    )
    viewModel.analyticMessageQueue.sendEvent(message)
}
