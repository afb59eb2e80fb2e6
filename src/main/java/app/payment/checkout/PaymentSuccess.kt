package app.payment.checkout

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentSuccess(
    val paidToken: String
) : PaidResult() {
    /**
     * Prints as Success(paidToken=...) instead of the data-class default with the class name.
     */
    override fun toString(): String = "Success(paidToken=$paidToken)"
}
