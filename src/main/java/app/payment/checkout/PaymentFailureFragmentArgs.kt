/*
 * Holds the payment failure screen's single required paymentRef navigation argument and rebuilds
 * it from a Bundle.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentFailureFragmentArgs(
  val paymentRef: kotlin.String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentFailureFragmentArgs {
      bundle.setClassLoader(PaymentFailureFragmentArgs::class.java.classLoader)
      val __paymentRef : kotlin.String?
      if (bundle.containsKey("paymentRef")) {
        __paymentRef = bundle.getString("paymentRef")
        // A missing key and a key holding null both throw IllegalArgumentException, so a returned
        // instance always has a non-null paymentRef.
        if (__paymentRef == null) {
          throw IllegalArgumentException("Argument \"paymentRef\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentRef\" is missing and does not have an android:defaultValue")
      }
      return PaymentFailureFragmentArgs(__paymentRef)
    }
  }
}
