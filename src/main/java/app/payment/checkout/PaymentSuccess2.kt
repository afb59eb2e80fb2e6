package app.payment.checkout

import kotlinx.parcelize.Parcelize

/**
 * Successful payment outcome carrying the paid token.
 */
@Parcelize
data class Success(
    val paidToken: String
) : BaseParcelable()
