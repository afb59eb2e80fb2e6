/*
 * Reads the awaiting id and authorization URL for the TrueMoney payment screen out of a navigation
 * Bundle; both are required strings, and fromBundle throws IllegalArgumentException naming the key
 * when one is missing or stored as null.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of PaymentTrueMoneyFragment.
 */
public data class PaymentTrueMoneyFragmentArgs(
    public val awaitingId: String,
    public val authUrl: String
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PaymentTrueMoneyFragmentArgs {
            // Set before reading so the bundle unparcels with this app's class loader.
            bundle.classLoader = PaymentTrueMoneyFragmentArgs::class.java.classLoader
            val __awaitingId : String?
            if (bundle.containsKey("awaitingId")) {
                __awaitingId = bundle.getString("awaitingId")
                if (__awaitingId == null) {
                    throw IllegalArgumentException("Argument \"awaitingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"awaitingId\" is missing and does not have an android:defaultValue")
            }
            // Checked only after awaitingId, so when both keys are missing the error names
            // awaitingId.
            val __authUrl : String?
            if (bundle.containsKey("authUrl")) {
                __authUrl = bundle.getString("authUrl")
                if (__authUrl == null) {
                    throw IllegalArgumentException("Argument \"authUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authUrl\" is missing and does not have an android:defaultValue")
            }
            return PaymentTrueMoneyFragmentArgs(__awaitingId, __authUrl)
        }
    }
}
