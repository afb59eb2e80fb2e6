/*
 * Queues an analytics event saying a coupon was applied at checkout, with its campaign name and
 * final discount amount.
 */
package app.payment3

import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.coupon.CouponDetail

internal suspend fun applyCouponLogger(viewModel: CheckoutViewModel, couponDetail: CouponDetail) {
	viewModel.analyticMessageQueue.sendEvent(
		EventMessage.LogOrderCheckOutApplyCouponEvent(
			couponDetail.campaignName,
			couponDetail.finalDiscountAmount
		)
	)
}
