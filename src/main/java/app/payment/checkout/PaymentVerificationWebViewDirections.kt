/*
 * Describes the navigation from the verification poll screen to the verification web view, passing
 * the authorization URL with the confirmation dialog switched off.
 */
package app.payment.checkout

import com.galvara.payment.R

import android.os.Bundle
import androidx.navigation.NavDirections

public class PaymentVerificationWebViewDirections(
  public val authUrl: String,
) : NavDirections {
  public override val actionId: Int =
      R.id.actionPaymentVerificationPollFragmentToPaymentVerificationWebViewFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("authUrl", this.authUrl)
      // Always false here, so only authUrl varies between instances.
      result.putBoolean("isEnableConfirmationDialog", false)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as PaymentVerificationWebViewDirections

    if (authUrl != other.authUrl) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = authUrl.hashCode()
    // The false term is a constant, so the hash varies with authUrl alone, in step with equals.
    result = 31 * result + (false.hashCode())
    return result
  }

  public override fun toString(): String =
      "ActionPaymentVerificationPollFragmentToPaymentVerificationWebViewFragment(authUrl=${this.authUrl}, isEnableConfirmationDialog=${false})"
}
