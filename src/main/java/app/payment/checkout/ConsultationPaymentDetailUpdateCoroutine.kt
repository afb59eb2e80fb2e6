/*
 * Builds a payment-detail analytics event for an appointment checkout from the view model's
 * totals, coupon and channels, then sends it through the view model's analytic message queue. Each
 * value is read once, when run is called.
 */
package app.payment.checkout

import app.analytics.checkout.PaymentDetailEvent
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.payment.CheckOutPayload

class ConsultationPaymentDetailUpdateCoroutine(
  private val viewModel: CheckOutViewModel,
) {
  suspend fun run() {
    // The cast with as throws ClassCastException unless the checkout payload is an Appointment, so
    // run suits only consultation checkouts.
    val originId = (viewModel.payload as CheckOutPayload.Appointment).consultationId
    val originTotalCost = viewModel.originalItems.totalCost
    val appliedTotalCost = viewModel.selectedSummary.value?.totalCost ?: 0.0
    // With no coupon applied, code and campaign become empty strings and the discount becomes 0.0
    // rather than null.
    val couponCode = viewModel.couponState.value?.couponCode ?: ""
    val couponDiscountTotalCost = viewModel.couponState.value?.couponData?.couponDetail?.finalDiscountAmount ?: 0.0
    val couponCampaign = viewModel.couponState.value?.couponData?.couponDetail?.campaignName ?: ""

    // Unlike the coupon fields, channel fields have no default and stay null when the matching
    // channel LiveData is empty.
    val primaryPaymentChannelType = viewModel.primaryChannel.value?.paymentChannelType
    val primaryPaymentChannelId = viewModel.primaryChannel.value?.channelId
    val primaryPaymentChannelSubId = viewModel.primaryChannel.value?.subChannel?.id
    val secondaryPaymentChannelType = viewModel.secondaryChannel.value?.paymentChannelType
    val secondaryPaymentChannelId = viewModel.secondaryChannel.value?.channelId
    val secondaryPaymentChannelSubId = viewModel.secondaryChannel.value?.subChannel?.id

    val payload = PaymentDetailEvent(
      subTotal = originTotalCost,
      grandTotal = appliedTotalCost,
      couponCode = couponCode,
      couponDiscount = couponDiscountTotalCost,
      couponCampaignName = couponCampaign,
      primaryPaymentChannelType = primaryPaymentChannelType,
      primaryPaymentChannelId = primaryPaymentChannelId,
      primaryPaymentChannelSubId = primaryPaymentChannelSubId,
      secondaryPaymentChannelType = secondaryPaymentChannelType,
      secondaryPaymentChannelId = secondaryPaymentChannelId,
      secondaryPaymentChannelSubId = secondaryPaymentChannelSubId,
    )
    val message = EventMessage.UpdateConsultationPaymentDetailEvent(
      originId,
      payload
    )
    viewModel.analyticMessageQueue.sendEvent(message)
  }
}
