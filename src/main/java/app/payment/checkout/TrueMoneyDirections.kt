/*
 * Describes the navigation from the default checkout screen to the payment screen named by
 * actionId, passing the awaiting id and the authorization URL as two string arguments.
 */
package app.payment.checkout

import com.galvara.payment.R

import android.os.Bundle
import androidx.navigation.NavDirections

public class TrueMoneyDirections(
  public val awaitingId: String,
  public val authUrl: String,
) : NavDirections {
  public override val actionId: Int =
      R.id.actionDefaultCheckOutFragmentToPaymentTrueMoneyFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("awaitingId", this.awaitingId)
      result.putString("authUrl", this.authUrl)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as TrueMoneyDirections

    if (awaitingId != other.awaitingId) return false
    if (authUrl != other.authUrl) return false

    return true
  }

  /**
   * Combines the two hashes as 31 × awaitingId hash + authUrl hash, with Int wrap: for "a" and "b"
   * (hashes 97 and 98) the result is 31*97+98 = 3105.
   */
  public override fun hashCode(): Int {
    var result = awaitingId.hashCode()
    result = 31 * result + authUrl.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionDefaultCheckOutFragmentToPaymentTrueMoneyFragment(awaitingId=${this.awaitingId}, authUrl=${this.authUrl})"
}
