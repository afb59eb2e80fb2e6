/*
 * Builds a coupon-applied checkout event from the coupon's campaign name and final discount
 * amount, then sends it through the view model's analytics queue.
 */
package app.payment.checkout

import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.coupon.CouponDetail

/** Sends the analytics event for a coupon applied at checkout. */
class ApplyCouponEventLogger(
    @JvmField val viewModel: CheckOutViewModel,
    @JvmField val couponDetail: CouponDetail
) {

    suspend fun log() {
        val queue = viewModel.analyticMessageQueue
        val couponDetail = couponDetail
        // The campaign name goes first, then the discount amount.
        val event = EventMessage.LogOrderCheckOutApplyCouponEvent(
            couponDetail.campaignName,
            couponDetail.finalDiscountAmount
        )
        queue.sendEvent(event)
    }
}
