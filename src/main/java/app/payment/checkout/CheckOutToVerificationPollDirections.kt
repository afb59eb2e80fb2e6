/*
 * Navigation action from the checkout screen to the verification poll screen that carries
 * awaitingId and authUrl as string arguments, built into a new Bundle on each read. Equality, hash
 * and toString cover both values, so two instances with the same strings compare equal.
 */
package app.payment.checkout

import com.weldalia.elrotra.R
import android.os.Bundle
import androidx.navigation.NavDirections

class CheckOutToVerificationPollDirections(
    val awaitingId: String,
    val authUrl: String,
) : NavDirections {

    override val actionId: Int get() {
        return R.id.actionDefaultCheckOutFragmentToPaymentVerificationPollFragment
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("awaitingId", this.awaitingId)
        bundle.putString("authUrl", this.authUrl)
        return bundle
    }

    override fun toString(): String {
        return "ActionDefaultCheckOutFragmentToPaymentVerificationPollFragment(awaitingId=" +
            this.awaitingId + ", authUrl=" + this.authUrl + ")"
    }

    override fun hashCode(): Int {
        // The hash is awaitingId's hash × 31 plus authUrl's hash, e.g. hashes 1 and 2 give 33;
        // overflow wraps silently.
        val result = this.awaitingId.hashCode() * 31
        return this.authUrl.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CheckOutToVerificationPollDirections) {
            return false
        }
        if (this.awaitingId != other.awaitingId) {
            return false
        }
        if (this.authUrl != other.authUrl) {
            return false
        }
        return true
    }
}
