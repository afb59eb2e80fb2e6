/*
 * Pairs an AnalyticsTracker with mutable location, consultation detail, payment detail and
 * referrer; the nullable ones start null.
 */
package app.analytics.checkout

import app.analytics.AnalyticsTracker
import com.galvara.core.model.analytics.UserLocation

class ConsultationCheckOutEventHandler(
    val analyticsManager: AnalyticsTracker
) {
    var userLocation: UserLocation? = null

    var consultationDetail: ConsultationDetail? = null

    var paymentDetail: PaymentDetailEvent? = null

    var referrer: String = ""
}
