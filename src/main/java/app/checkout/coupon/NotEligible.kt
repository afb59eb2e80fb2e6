/*
 * Business failure that holds a display title, a message and a PrivilegeFailureReason for a
 * request that is not eligible.
 */
package app.checkout.coupon

data class NotEligible(
    val displayTitle: String,
    val displayMessage: String,
    val reason: PrivilegeFailureReason
) : BusinessFailureException(0) // 0: the coverage-eligibility message
