/*
 * Typed navigation arguments for the add-TrueMoney bottom sheet: fromBundle rebuilds them from a
 * Bundle and rejects a missing or null paymentChannelSingle with IllegalArgumentException.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddTrueMoneyBottomSheetFragmentArgs(
  public val paymentChannelSingle: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddTrueMoneyBottomSheetFragmentArgs {
      // Set before reading so the Bundle can unparcel its values with this class's loader.
      bundle.setClassLoader(AddTrueMoneyBottomSheetFragmentArgs::class.java.classLoader)
      val __paymentChannelSingle : String?
      if (bundle.containsKey("paymentChannelSingle")) {
        __paymentChannelSingle = bundle.getString("paymentChannelSingle")
        // A present key mapped to null still fails.
        if (__paymentChannelSingle == null) {
          throw IllegalArgumentException("Argument \"paymentChannelSingle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentChannelSingle\" is missing and does not have an android:defaultValue")
      }
      return AddTrueMoneyBottomSheetFragmentArgs(__paymentChannelSingle)
    }
  }
}
