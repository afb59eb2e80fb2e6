/*
 * Collects the prescription order's pre-discount total, final total, coupon outcome and both
 * payment channels' details from CheckoutViewModel. It packs them into a payment-detail record and
 * queues an analytics event keyed by the order reference. Values are read once when called, so
 * state that is not yet set becomes defaults or nulls rather than errors.
 */
package app.payment3

import app.analytics.checkout.PaymentDetailRecord as PrescriptionPaymentDetail
import com.galvara.core.model.analytics.EventMessage

class PrescriptionPaymentEventSender(
    private val viewModel: CheckoutViewModel
) {

    suspend fun sendPaymentDetail() {
        // paymentRef serves as the order ID. Unlike the consultation sender, no payload cast is
        // made, so this step does not depend on the payload's type.
        val orderNumber = viewModel.paymentRef
        val originalItems = viewModel.originalItems
        val orderValue = originalItems.totalCost
        // A missing summary reports grandTotal as 0.0 while subTotal still reflects the items, for
        // example subTotal 500.0 with grandTotal 0.0.
        val totalCost = viewModel.summary.value?.totalCost ?: 0.0
        val couponCode = viewModel.couponUIData.value?.couponCode
        val couponSuccess = viewModel.couponUIData.value?.couponData?.couponDetail
        val discountedAmount = couponSuccess?.finalDiscountAmount
        val discountedCampaign = couponSuccess?.campaignName
        val primaryChannelType = viewModel.primaryChannel.value?.paymentChannelType
        val primaryChannelId = viewModel.primaryChannel.value?.channelId
        val primarySubChannelId = viewModel.primaryChannel.value?.subChannel?.id
        val secondaryChannelType = viewModel.secondaryChannel.value?.paymentChannelType
        val secondaryChannelId = viewModel.secondaryChannel.value?.channelId
        val secondarySubChannelId = viewModel.secondaryChannel.value?.subChannel?.id

        // Absent coupon data maps to "" for the code and campaign and to 0.0 for the discount.
        // Channel IDs stay null when that channel is not chosen.
        val paymentDetail =
            PrescriptionPaymentDetail(
                subTotal = orderValue,
                grandTotal = totalCost,
                couponCode = couponCode ?: "",
                couponDiscount = discountedAmount ?: 0.0,
                couponCampaignName = discountedCampaign ?: "",
                primaryPaymentChannelType = primaryChannelType,
                primaryPaymentChannelId = primaryChannelId,
                primaryPaymentChannelSubId = primarySubChannelId,
                secondaryPaymentChannelType = secondaryChannelType,
                secondaryPaymentChannelId = secondaryChannelId,
                secondaryPaymentChannelSubId = secondarySubChannelId
            )
        val msg = EventMessage.UpdatePrescriptionPaymentDetailEvent(
            orderId = orderNumber,
            paymentDetail = paymentDetail
        )
        viewModel.analyticMessageQueue.sendEvent(msg)
    }

}
