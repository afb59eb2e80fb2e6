package app.analytics.checkout

/** The order's items and total, kept for the checkout analytics events. */
data class OrderDetail(
    val items: List<AnalyticItem>,
    val total: Double,
)
