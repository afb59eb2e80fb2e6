/*
 * Parcelable payment result holding the paid token; toString uses the same Success label as
 * PaymentSuccess.
 */
package app.payment.checkout

import app.payment3.PaymentResultParcel

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentSuccessResult(
    val paidToken: String
) : PaymentResultParcel() {
    override fun toString(): String = "Success(paidToken=$paidToken)"
}
