/*
 * Business failure that holds title, header and body text for a health package that is not
 * eligible.
 */
package app.checkout.coupon

data class HealthPackageNotEligibleError(
    val title: String,
    val header: String,
    val body: String
) : BusinessFailureException(1) // 1: the privilege-eligibility message
