package app.payment.checkout

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentSuccessResult(
    val paidToken: String
) : PaymentResult() {
    /**
     * Same output as PaymentSuccess, so both result types print alike.
     */
    override fun toString(): String = "Success(paidToken=$paidToken)"
}
