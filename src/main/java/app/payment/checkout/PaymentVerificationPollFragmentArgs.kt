/*
 * Holds the two required string arguments of the payment verification poll screen, awaitingId and
 * authUrl, and rebuilds them from a navigation Bundle.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

class PaymentVerificationPollFragmentArgs(val awaitingId: String, val authUrl: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentVerificationPollFragmentArgs {
            bundle.classLoader = PaymentVerificationPollFragmentArgs::class.java.classLoader
            // Each argument is checked twice, first for the key and then for a null value, so the
            // message says which of the two happened.
            if (!bundle.containsKey("awaitingId")) {
                throw IllegalArgumentException("Required argument \"awaitingId\" is missing and does not have an android:defaultValue")
            }
            val awaitingId = bundle.getString("awaitingId")
            if (awaitingId == null) {
                throw IllegalArgumentException("Argument \"awaitingId\" is marked as non-null but was passed a null value.")
            }
            // authUrl is read only after awaitingId passes, so when both are missing only
            // awaitingId is reported.
            if (!bundle.containsKey("authUrl")) {
                throw IllegalArgumentException("Required argument \"authUrl\" is missing and does not have an android:defaultValue")
            }
            val authUrl = bundle.getString("authUrl")
            if (authUrl == null) {
                throw IllegalArgumentException("Argument \"authUrl\" is marked as non-null but was passed a null value.")
            }
            return PaymentVerificationPollFragmentArgs(awaitingId, authUrl)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentVerificationPollFragmentArgs) return false
        if (awaitingId != other.awaitingId) return false
        if (authUrl != other.authUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash starts from awaitingId and folds in authUrl with factor 31, matching the two
        // fields that equals compares.
        var result = awaitingId.hashCode()
        result = 31 * result + authUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentVerificationPollFragmentArgs(awaitingId=" + awaitingId + ", authUrl=" + authUrl + ")"
    }
}
