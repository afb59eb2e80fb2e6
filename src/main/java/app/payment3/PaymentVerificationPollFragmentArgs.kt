/*
 * Reads the verification-poll screen's two required string arguments, awaitingId and authUrl, from
 * a Bundle into a NavArgs data class. They are checked in order, so when both are missing the
 * error names awaitingId first. A returned instance always holds two non-null strings.
 */
package app.payment3

import android.os.Bundle
import androidx.navigation.NavArgs
import util.bundleHasKey

data class PaymentVerificationPollFragmentArgs(
    val awaitingId: String,
    val authUrl: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentVerificationPollFragmentArgs {
            // awaitingId presence is checked through bundleHasKey, unlike authUrl below.
            val __awaitingId: String?
            if (bundleHasKey(
                    bundle,
                    "bundle",
                    PaymentVerificationPollFragmentArgs::class.java,
                    "awaitingId"
                )
            ) {
                // getString returns null both for a stored null and for a non-String value under
                // this key, and both cases are rejected.
                __awaitingId = bundle.getString("awaitingId")
                if (__awaitingId == null) {
                    throw java.lang.IllegalArgumentException(
                        "Argument \"awaitingId\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"awaitingId\" is missing and does not have an android:defaultValue"
                )
            }

            // Presence is tested with Bundle.containsKey directly; a key that is present but holds
            // null still fails below.
            val __authUrl: String?
            if (bundle.containsKey("authUrl")) {
                __authUrl = bundle.getString("authUrl")
                if (__authUrl == null) {
                    throw java.lang.IllegalArgumentException(
                        "Argument \"authUrl\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"authUrl\" is missing and does not have an android:defaultValue"
                )
            }

            return PaymentVerificationPollFragmentArgs(__awaitingId, __authUrl)
        }
    }
}
