/*
 * Describes the navigation from the payment channels screen to the new-card dialog. The payment
 * channel group is its one argument, and a NavController reads actionId and arguments when it
 * navigates.
 */
package app.payment.checkout

import com.galvara.payment.R

import android.os.Bundle
import androidx.navigation.NavDirections

public class CreateNewCardDirections(
  public val paymentChannelGroup: String,
) : NavDirections {
  public override val actionId: Int = R.id.actionPaymentChannelsFragmentToCreateNewCardDialog

  /**
   * Builds a new Bundle on each read, holding the group under the key paymentChannelGroup; equals
   * and hashCode depend on that one field alone.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("paymentChannelGroup", this.paymentChannelGroup)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as CreateNewCardDirections

    if (paymentChannelGroup != other.paymentChannelGroup) return false

    return true
  }

  public override fun hashCode(): Int = paymentChannelGroup.hashCode()

  public override fun toString(): String =
      "ActionPaymentChannelsFragmentToCreateNewCardDialog(paymentChannelGroup=${this.paymentChannelGroup})"
}
