/*
 * Navigation action that passes one string, the single payment channel, to its destination in a
 * Bundle under the "paymentChannelSingle" key.
 */
package app.payment3

import com.galvara.payment.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionPaymentChannelsFragmentToAddTrueMoneyBottomSheetFragment(
  public val paymentChannelSingle: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_paymentChannels_to_addTrueMoneyBottomSheet

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("paymentChannelSingle", this.paymentChannelSingle)
      return result
    }
}
