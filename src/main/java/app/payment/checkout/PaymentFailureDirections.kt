/*
 * Describes the navigation from the default checkout screen to the payment failure screen,
 * carrying the payment reference.
 */
package app.payment.checkout

import com.galvara.payment.R

import android.os.Bundle
import androidx.navigation.NavDirections

public class PaymentFailureDirections(
  public val paymentRef: String,
) : NavDirections {
  public override val actionId: Int = R.id.actionDefaultCheckOutFragmentToPaymentFailureFragment

  public override val arguments: Bundle
    get() {
      // A new Bundle is built on each read; two instances are equal exactly when their paymentRef
      // strings are equal, matching hashCode.
      val result = Bundle()
      result.putString("paymentRef", this.paymentRef)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as PaymentFailureDirections

    if (paymentRef != other.paymentRef) return false

    return true
  }

  public override fun hashCode(): Int = paymentRef.hashCode()

  public override fun toString(): String =
      "ActionDefaultCheckOutFragmentToPaymentFailureFragment(paymentRef=${this.paymentRef})"
}
