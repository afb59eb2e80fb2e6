/*
 * Typed navigation arguments for the QR payment screen, rebuilt from a Bundle by fromBundle. The
 * three values are read in order. The first one that is missing, or a string that is null, stops
 * construction with IllegalArgumentException.
 */
package app.payment3

import android.os.Bundle
import androidx.navigation.NavArgs
import util.bundleHasKey

data class PayWithPromptPayFragmentArgs(
	val awaitingId: String,
	val qrImageUrl: String,
	val grandTotal: Float
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): PayWithPromptPayFragmentArgs {
			val __awaitingId : String?
			if (bundleHasKey(bundle, "bundle", PayWithPromptPayFragmentArgs::class.java, "awaitingId")) {
				__awaitingId = bundle.getString("awaitingId")
				if (__awaitingId == null) {
					throw IllegalArgumentException("Argument \"awaitingId\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"awaitingId\" is missing and does not have an android:defaultValue")
			}
			val __qrImageUrl : String?
			if (bundle.containsKey("qrImageUrl")) {
				__qrImageUrl = bundle.getString("qrImageUrl")
				if (__qrImageUrl == null) {
					throw IllegalArgumentException("Argument \"qrImageUrl\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"qrImageUrl\" is missing and does not have an android:defaultValue")
			}
			val __grandTotal : Float
			// grandTotal is a primitive float, so only its presence is checked; getFloat cannot
			// return null here.
			if (bundle.containsKey("grandTotal")) {
				__grandTotal = bundle.getFloat("grandTotal")
			} else {
				throw IllegalArgumentException("Required argument \"grandTotal\" is missing and does not have an android:defaultValue")
			}
			return PayWithPromptPayFragmentArgs(__awaitingId, __qrImageUrl, __grandTotal)
		}
	}
}
