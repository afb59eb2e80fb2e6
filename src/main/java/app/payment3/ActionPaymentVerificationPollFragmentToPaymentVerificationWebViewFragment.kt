/*
 * Navigation action that opens the verification web view with the auth URL plus a fixed flag; the
 * generated equals compares only authUrl.
 */
package app.payment3

import com.galvara.payment.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionPaymentVerificationPollFragmentToPaymentVerificationWebViewFragment(
  public val authUrl: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_paymentVerificationPoll_to_paymentVerificationWebViewFragment

  // The confirmation dialog is always disabled for this action
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("authUrl", this.authUrl)
      result.putBoolean("isEnableConfirmationDialog", false)
      return result
    }

  /**
   * Mixes in the hash of the constant flag. The flag never changes, so equal authUrl values still
   * give equal hashes, which keeps this consistent with equals.
   */
  override fun hashCode(): Int = authUrl.hashCode() * 31 + false.hashCode()

  override fun toString(): String =
      "ActionPaymentVerificationPollFragmentToPaymentVerificationWebViewFragment(authUrl=" +
          authUrl + ", isEnableConfirmationDialog=false)"
}
