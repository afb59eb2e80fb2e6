package app.analytics.checkout

/** The prescription's product ids and total cost, kept for the checkout analytics events. */
data class PrescriptionDetail(
    val productIdList: List<Int>,
    val totalCost: Double,
) {
    /** The drugs of the prescription: its product ids. */
    val drugIds: List<Int> get() = productIdList

    /** The prescription's fee: its total cost. */
    val fee: Double get() = totalCost
}
