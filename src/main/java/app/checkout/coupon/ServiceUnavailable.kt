/*
 * Business failure that holds the display title and message shown when the service is unavailable.
 */
package app.checkout.coupon

data class ServiceUnavailable(
    val displayTitle: String,
    val displayMessage: String
) : BusinessFailureException(0) // 0: the coverage-eligibility message
