/*
 * Pairs an AnalyticsTracker with a mutable checkout payload, an order payment detail and a
 * DrugParam list, each starting null until set.
 */
package app.analytics.checkout

import app.analytics.AnalyticsTracker
import com.galvara.core.model.analytics.gtmanalytics.DrugParam
import com.galvara.core.model.payment.CheckOutPayload

class LegacyCheckOutEventHandler(
    val legacyAnalyticManager: AnalyticsTracker
) {
    var checkOutPayload: CheckOutPayload? = null

    var orderPaymentDetail: OrderPaymentDetail? = null

    var items: List<DrugParam>? = null
}
