/*
 * Describes the navigation from the default checkout screen to the payment success screen,
 * carrying the payment reference, the summary and paid tokens, and the checkout payload.
 */
package app.payment.checkout

import com.galvara.payment.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.payment.CheckOutPayload
import java.io.Serializable

public class PaymentSuccessDirections(
  public val paymentRef: String,
  public val paymentSummaryToken: String,
  public val paidToken: String,
  public val payload: CheckOutPayload,
) : NavDirections {
  public override val actionId: Int = R.id.actionDefaultCheckOutFragmentToPaymentSuccessFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("paymentRef", this.paymentRef)
      result.putString("paymentSummaryToken", this.paymentSummaryToken)
      result.putString("paidToken", this.paidToken)
      // The payload is stored as Parcelable when its declared class implements it, otherwise as
      // Serializable; a class that is neither makes every read of arguments throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(CheckOutPayload::class.java)) {
        result.putParcelable("payload", this.payload as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CheckOutPayload::class.java)) {
        result.putSerializable("payload", this.payload as Serializable)
      } else {
        throw UnsupportedOperationException(CheckOutPayload::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * Equal only when all four fields are equal, matching the fields hashed below.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as PaymentSuccessDirections

    if (paymentRef != other.paymentRef) return false
    if (paymentSummaryToken != other.paymentSummaryToken) return false
    if (paidToken != other.paidToken) return false
    if (payload != other.payload) return false

    return true
  }

  /**
   * Folds the four hashes with the multiplier 31, wrapping on Int overflow: if they were 1, 2, 3
   * and 4, the steps give 33, then 1026, then 31810.
   */
  public override fun hashCode(): Int {
    var result = paymentRef.hashCode()
    result = 31 * result + paymentSummaryToken.hashCode()
    result = 31 * result + paidToken.hashCode()
    result = 31 * result + payload.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionDefaultCheckOutFragmentToPaymentSuccessFragment(paymentRef=${this.paymentRef}, paymentSummaryToken=${this.paymentSummaryToken}, paidToken=${this.paidToken}, payload=${this.payload})"
}
