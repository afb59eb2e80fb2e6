/*
 * Parcelable payment option holding the paid token; toString labels it Success instead of the
 * class name.
 */
package app.payment.checkout

import app.payment3.PaymentOptionParcel

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentSuccess(
    val paidToken: String
) : PaymentOptionParcel() {
    override fun toString(): String = "Success(paidToken=$paidToken)"
}
