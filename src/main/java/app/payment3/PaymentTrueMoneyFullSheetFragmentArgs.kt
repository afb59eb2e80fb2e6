/*
 * Typed navigation arguments that hold one authorization URL, rebuilt from a Bundle by fromBundle.
 */
package app.payment3

import android.os.Bundle
import androidx.navigation.NavArgs
import util.bundleHasKey

data class PaymentTrueMoneyFullSheetFragmentArgs(
	val authUrl: String
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): PaymentTrueMoneyFullSheetFragmentArgs {
			val __authUrl : String?
			if (bundleHasKey(bundle, "bundle", PaymentTrueMoneyFullSheetFragmentArgs::class.java, "authUrl")) {
				__authUrl = bundle.getString("authUrl")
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
