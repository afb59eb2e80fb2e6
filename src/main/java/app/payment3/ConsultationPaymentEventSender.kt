/*
 * Gathers the appointment checkout's totals, coupon result and both selected payment channels from
 * CheckoutViewModel into one payment-detail record, then queues it as a consultation analytics
 * event. All values are read from the view model's current state in one pass, so it should be
 * called after summary, coupon and channel data are filled in; missing pieces turn into defaults
 * or nulls rather than errors.
 */
package app.payment3

import app.analytics.checkout.PaymentDetailEvent as ConsultationPaymentDetail
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.payment.CheckOutPayload

class ConsultationPaymentEventSender(
    private val viewModel: CheckoutViewModel
) {

    suspend fun sendPaymentDetail() {
        // The cast throws ClassCastException if payload is not the Appointment case, so this
        // sender only fits appointment checkouts.
        val appointment = viewModel.payload as CheckOutPayload.Appointment
        val appointmentId = appointment.consultationId
        val originalItems = viewModel.originalItems
        // subTotal comes from the original item list, while grandTotal comes from the computed
        // summary; if there is no summary yet, grandTotal is 0.0.
        val consultationFee = originalItems.totalCost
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

        // Missing coupon data falls back to defaults: with no coupon applied, couponCode is "",
        // couponDiscount is 0.0 and couponCampaignName is "". Channel fields stay null when no
        // channel is selected.
        val paymentDetail =
            ConsultationPaymentDetail(
                subTotal = consultationFee,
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
        val msg = EventMessage.UpdateConsultationPaymentDetailEvent(
            consultationId = appointmentId,
            paymentDetail = paymentDetail
        )
        viewModel.analyticMessageQueue.sendEvent(msg)
    }

}
