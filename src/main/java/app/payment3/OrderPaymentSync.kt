/*
 * Collects the order totals, the applied coupon and the primary and secondary payment channels
 * from the view model into a payment detail log. It queues that log against the order reference
 * together with the paid transaction reference, then queues a checkout-success event, so the
 * detail update is sent before the success log.
 */
package app.payment3

import app.analytics.checkout.PaymentDetailLog as OrderPaymentDetail
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.payment.PaidUIModel

internal suspend fun syncOrderPayment(viewModel: CheckoutViewModel, paid: PaidUIModel.PaidSuccess) {
    val orderRef = viewModel.payload.orderRef
    val totalCost = viewModel.originalItems.totalCost
    // With no summary yet, the grand total falls back to 0.0; the subtotal always comes from the
    // original items.
    val totalCost2 = viewModel.summary.value?.totalCost ?: 0.0
    val couponUIData = viewModel.couponUIData.value
    // Missing coupon data becomes an empty code, an empty campaign name and a zero discount, so
    // these log fields are never null.
    val code = couponUIData?.couponCode.orEmpty()
    val discountAmount = couponUIData?.couponData?.couponDetail?.finalDiscountAmount ?: 0.0
    val campaignName = couponUIData?.couponData?.couponDetail?.campaignName.orEmpty()
    viewModel.analyticMessageQueue.sendEvent(
        EventMessage.UpdateOrderPaymentDetailEvent(
            orderRef,
            OrderPaymentDetail(
                subTotal = totalCost,
                grandTotal = totalCost2,
                couponCode = code,
                couponDiscount = discountAmount,
                couponCampaignName = campaignName,
                primaryPaymentChannelType = viewModel.primaryChannel.value?.paymentChannelType,
                primaryPaymentChannelId = viewModel.primaryChannel.value?.channelId,
                primaryPaymentChannelSubId = viewModel.primaryChannel.value?.subChannel?.id,
                secondaryPaymentChannelType = viewModel.secondaryChannel.value?.paymentChannelType,
                secondaryPaymentChannelId = viewModel.secondaryChannel.value?.channelId,
                secondaryPaymentChannelSubId = viewModel.secondaryChannel.value?.subChannel?.id,
            ),
            paid.paymentTransactionRef,
        ),
    )
    viewModel.analyticMessageQueue.sendEvent(EventMessage.LogOrderCheckOutSuccessEvent)
}
