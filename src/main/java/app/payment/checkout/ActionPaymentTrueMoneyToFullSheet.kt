/*
 * Navigation action that carries an authorization URL from the TrueMoney payment screen to its
 * full sheet, packing it into a Bundle.
 */
package app.payment.checkout

import com.galvara.payment.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionPaymentTrueMoneyToFullSheet(
  val authUrl: String
) : NavDirections {
  public override val actionId: Int = R.id.action_paymentTrueMoneyFragment_to_paymentTrueMoneyFullSheetFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Key matches the one PaymentTrueMoneyFullSheetFragmentArgs reads back.
      result.putString("authUrl", this.authUrl)
      return result
    }

  override fun toString(): String =
    "ActionPaymentTrueMoneyFragmentToPaymentTrueMoneyFullSheetFragment(authUrl=$authUrl)"
}
