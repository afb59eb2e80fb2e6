/*
 * Business failure that carries the session id and session URL needed to go on with KYC.
 */
package app.checkout.coupon

data class KYCRequired(
    val sessionId: String,
    val sessionUrl: String
) : BusinessFailureException(0) // 0: the coverage-eligibility message
