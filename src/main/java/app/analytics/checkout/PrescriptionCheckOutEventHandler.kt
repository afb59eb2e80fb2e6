/*
 * Pairs an AnalyticsTracker with mutable location, prescription detail, payment record and
 * referrer; the nullable ones start null.
 */
package app.analytics.checkout

import app.analytics.AnalyticsTracker
import com.galvara.core.model.analytics.UserLocation

class PrescriptionCheckOutEventHandler(
    val analyticsManager: AnalyticsTracker
) {
    var userLocation: UserLocation? = null

    var prescriptionDetail: PrescriptionDetail? = null

    var paymentDetail: PaymentDetailRecord? = null

    var referrer: String = ""
}
