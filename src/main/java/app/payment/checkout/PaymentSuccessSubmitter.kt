/*
 * Reports a successful payment to analytics: it snapshots costs, coupon and both payment channels
 * from the checkout view model into a payment detail log, sends it with the transaction reference
 * from the paid result, then sends a checkout-success event.
 */
package app.payment.checkout

import app.analytics.checkout.PaymentDetailLog
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.payment.PaidUIModel

suspend fun submitPaymentSuccess(viewModel: CheckOutViewModel, data: PaidUIModel.PaidSuccess) {
    val orderRef = viewModel.payload.orderRef
    // Missing values fall back to 0.0 or an empty string for costs and coupon text, while channel
    // types and ids stay null; for example, no coupon gives couponCode "" and couponValue 0.0.
    val message = EventMessage.UpdateOrderPaymentDetailEvent(
        orderRef = orderRef,
        paymentDetail = PaymentDetailLog(
            originalCost = viewModel.originalItems.totalCost,
            finalCost = viewModel.selectedSummary.value?.totalCost ?: 0.0,
            couponCode = viewModel.couponState.value?.couponCode ?: "",
            couponValue = viewModel.couponState.value?.couponData?.couponDetail?.finalDiscountAmount ?: 0.0,
            campaignName = viewModel.couponState.value?.couponData?.couponDetail?.campaignName ?: "",
            primaryChannel = viewModel.primaryChannel.value?.paymentChannelType,
            primaryPayId = viewModel.primaryChannel.value?.channelId,
            primarySubId = viewModel.primaryChannel.value?.subChannel?.id,
            secondaryChannel = viewModel.secondaryChannel.value?.paymentChannelType,
            secondaryPayId = viewModel.secondaryChannel.value?.channelId,
            secondarySubId = viewModel.secondaryChannel.value?.subChannel?.id,
        ),
        paymentTransactionRef = data.paymentTransactionRef
    )
    viewModel.analyticMessageQueue.sendEvent(message)
    viewModel.analyticMessageQueue.sendEvent(EventMessage.LogOrderCheckOutSuccessEvent)
}
