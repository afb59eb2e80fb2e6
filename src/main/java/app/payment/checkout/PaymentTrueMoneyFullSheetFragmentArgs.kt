/*
 * Typed navigation arguments for the TrueMoney full sheet, rebuilt by fromBundle from the Bundle
 * that ActionPaymentTrueMoneyToFullSheet fills.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentTrueMoneyFullSheetFragmentArgs(
  public val authUrl: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentTrueMoneyFullSheetFragmentArgs {
      // Points the Bundle at this class's loader before any value is read.
      bundle.setClassLoader(PaymentTrueMoneyFullSheetFragmentArgs::class.java.classLoader)
      val __authUrl : String?
      if (bundle.containsKey("authUrl")) {
        __authUrl = bundle.getString("authUrl")
        // A present but null authUrl fails just like a missing key, both with
        // IllegalArgumentException.
        if (__authUrl == null) {
          throw IllegalArgumentException("Argument \"authUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authUrl\" is missing and does not have an android:defaultValue")
      }
      return PaymentTrueMoneyFullSheetFragmentArgs(__authUrl)
    }
  }
}
