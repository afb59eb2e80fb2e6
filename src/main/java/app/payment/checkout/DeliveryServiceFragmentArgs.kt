/*
 * Holds the delivery service screen's navigation arguments and rebuilds them from a Bundle.
 * checkoutToken is required, and selectedDeliveryServiceId is optional.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryServiceFragmentArgs(
  val checkoutToken: kotlin.String,
  val selectedDeliveryServiceId: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryServiceFragmentArgs {
      // The class loader is set before any read, so the bundle unmarshals its contents with this
      // class's loader.
      bundle.setClassLoader(DeliveryServiceFragmentArgs::class.java.classLoader)
      val __checkoutToken : kotlin.String?
      if (bundle.containsKey("checkoutToken")) {
        __checkoutToken = bundle.getString("checkoutToken")
        // A key that is present but holds null is rejected in the same way as a missing key.
        if (__checkoutToken == null) {
          throw IllegalArgumentException("Argument \"checkoutToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkoutToken\" is missing and does not have an android:defaultValue")
      }
      val __selectedDeliveryServiceId : kotlin.String?
      if (bundle.containsKey("selectedDeliveryServiceId")) {
        __selectedDeliveryServiceId = bundle.getString("selectedDeliveryServiceId")
      } else {
        // A missing key gives null, matching the constructor default. A key stored with a null
        // value also ends up as null.
        __selectedDeliveryServiceId = null
      }
      return DeliveryServiceFragmentArgs(__checkoutToken, __selectedDeliveryServiceId)
    }
  }
}
