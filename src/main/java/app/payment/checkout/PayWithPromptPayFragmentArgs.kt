/*
 * Reads the three navigation arguments of the PromptPay payment screen out of a Bundle; fromBundle
 * checks each key in turn and throws IllegalArgumentException at the first one that is absent or,
 * for the two strings, stored as null.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of PayWithPromptPayFragment.
 */
public data class PayWithPromptPayFragmentArgs(
    public val awaitingId: String,
    public val qrImageUrl: String,
    public val grandTotal: Float
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PayWithPromptPayFragmentArgs {
            // Sets the class loader before any get call so that unparcelling the bundle can
            // resolve classes with this app's loader.
            bundle.classLoader = PayWithPromptPayFragmentArgs::class.java.classLoader
            val __awaitingId : String?
            if (bundle.containsKey("awaitingId")) {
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
            // grandTotal gets no null check because getFloat returns a primitive, so a key that
            // exists but holds a non-float value yields 0.0 instead of an error.
            if (bundle.containsKey("grandTotal")) {
                __grandTotal = bundle.getFloat("grandTotal")
            } else {
                throw IllegalArgumentException("Required argument \"grandTotal\" is missing and does not have an android:defaultValue")
            }
            return PayWithPromptPayFragmentArgs(__awaitingId, __qrImageUrl, __grandTotal)
        }
    }
}
