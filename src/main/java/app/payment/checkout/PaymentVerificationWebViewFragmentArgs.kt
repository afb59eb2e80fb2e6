/*
 * Holds the navigation arguments of the payment verification web view and rebuilds them from a
 * Bundle. authUrl is required and must be non-null. isEnableConfirmationDialog falls back to false
 * when the key is absent.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class PaymentVerificationWebViewFragmentArgs(
    public val authUrl: String,
    public val isEnableConfirmationDialog: Boolean = false
) : NavArgs {

    public companion object {
        
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PaymentVerificationWebViewFragmentArgs {
            bundle.classLoader = PaymentVerificationWebViewFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null fail with different IllegalArgumentException
            // messages, and the missing key is checked first.
            if (!bundle.containsKey("authUrl")) {
                throw IllegalArgumentException("Required argument \"authUrl\" is missing and does not have an android:defaultValue")
            }

            val authUrl = bundle.getString("authUrl")
            if (authUrl != null) {
                // containsKey guards the read, and an absent key yields false, the same value as
                // the default.
                val isEnableConfirmationDialog = if (bundle.containsKey("isEnableConfirmationDialog"))
                        bundle.getBoolean("isEnableConfirmationDialog") else false
                return PaymentVerificationWebViewFragmentArgs(authUrl, isEnableConfirmationDialog)
            } else {
                throw IllegalArgumentException("Argument \"authUrl\" is marked as non-null but was passed a null value.")
            }
        }
    }
}
