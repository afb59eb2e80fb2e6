/*
 * Pairs an AnalyticsTracker with mutable order detail, payment log, referrer and transaction id;
 * the nullable ones start null.
 */
package app.analytics.checkout

import app.analytics.AnalyticsTracker

class OrderCheckOutEventHandler(
    val analyticsManager: AnalyticsTracker
) {
    var orderDetail: OrderDetail? = null

    var paymentDetail: PaymentDetailLog? = null

    var referrer: String = ""

    var transactionId: String? = null
}
