/*
 * Builds a payment-detail record for a prescription checkout from the view model's totals, coupon
 * and channel selections, and sends it through the analytic message queue. It mirrors the
 * consultation variant field for field but wraps the data in PaymentDetailRecord and
 * UpdatePrescriptionPaymentDetailEvent.
 */
package app.payment.checkout

import app.analytics.checkout.PaymentDetailRecord
import com.galvara.core.model.analytics.EventMessage

class PrescriptionPaymentDetailUpdateCoroutine(
  private val viewModel: CheckOutViewModel,
) {
  suspend fun run() {
    // The origin id comes from paymentRef, so unlike the consultation variant no payload cast
    // is needed.
    val originId = viewModel.paymentRef
    // Subtotal comes from the original items and grand total from the selected summary, which
    // falls back to 0.0 while that summary is empty.
    val originTotalCost = viewModel.originalItems.totalCost
    val appliedTotalCost = viewModel.selectedSummary.value?.totalCost ?: 0.0
    // Each coupon field defaults on its own: empty code, 0.0 discount and empty campaign whenever
    // any link in the chain is null.
    val couponCode = viewModel.couponState.value?.couponCode ?: ""
    val couponDiscountTotalCost = viewModel.couponState.value?.couponData?.couponDetail?.finalDiscountAmount ?: 0.0
    val couponCampaign = viewModel.couponState.value?.couponData?.couponDetail?.campaignName ?: ""

    // Channel type, id and sub id stay null when the matching channel LiveData holds no value.
    val primaryPaymentChannelType = viewModel.primaryChannel.value?.paymentChannelType
    val primaryPaymentChannelId = viewModel.primaryChannel.value?.channelId
    val primaryPaymentChannelSubId = viewModel.primaryChannel.value?.subChannel?.id
    val secondaryPaymentChannelType = viewModel.secondaryChannel.value?.paymentChannelType
    val secondaryPaymentChannelId = viewModel.secondaryChannel.value?.channelId
    val secondaryPaymentChannelSubId = viewModel.secondaryChannel.value?.subChannel?.id

    val payload = PaymentDetailRecord(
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
    val message = EventMessage.UpdatePrescriptionPaymentDetailEvent(
      originId,
      payload
    )
    viewModel.analyticMessageQueue.sendEvent(message)
  }
}
