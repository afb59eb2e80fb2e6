package app.checkout.coupon

/**
 * Also typed NOT_ELIGIBLE; match on the class to reach the session fields.
 */
data class KYCRequired(
    val sessionId: String,
    val sessionUrl: String
) : BusinessFailureException(type = EligibilityStatus.NOT_ELIGIBLE)
