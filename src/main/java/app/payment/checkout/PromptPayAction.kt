/*
 * Describes the navigation step from checkout to the PromptPay screen. It carries the awaiting
 * payment id, a QR image URL and the grand total as a Float.
 */
package app.payment.checkout

import com.weldalia.elrotra.R
import android.os.Bundle
import androidx.navigation.NavDirections

class PromptPayAction(val awaitingId: String, val qrImageUrl: String, val grandTotal: Float) : NavDirections {

    override val actionId: Int get() = R.id.actionDefaultCheckOutFragmentToPayWithPromptPayFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("awaitingId", awaitingId)
            bundle.putString("qrImageUrl", qrImageUrl)
            // Stored with putFloat, so the receiving side must read it as a float under
            // "grandTotal".
            bundle.putFloat("grandTotal", grandTotal)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromptPayAction) return false
        if (awaitingId != other.awaitingId) return false
        if (qrImageUrl != other.qrImageUrl) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with what hashCode produces for those values.
        return grandTotal.compareTo(other.grandTotal) == 0
    }

    override fun hashCode(): Int {
        var result = awaitingId.hashCode()
        result = 31 * result + qrImageUrl.hashCode()
        result = 31 * result + grandTotal.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDefaultCheckOutFragmentToPayWithPromptPayFragment(awaitingId=" + awaitingId +
            ", qrImageUrl=" + qrImageUrl + ", grandTotal=" + grandTotal + ")"
    }
}
