/*
 * Bundles the campaign URL, summary token and coordinates for CheckCoverageUseCase.
 */
package app.payment2

data class LocationCoverageParams(
    val url: String,
    val paymentSummaryToken: String,
    val lat: Double,
    val lng: Double
) {
    override fun toString(): String =
        "Params(url=$url, paymentSummaryToken=$paymentSummaryToken, lat=$lat, lng=$lng)"
}
