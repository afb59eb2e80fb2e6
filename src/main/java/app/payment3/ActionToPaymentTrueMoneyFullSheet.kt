/*
 * A navigation action that carries an auth URL to the full-sheet screen. actionId names the
 * navigation action, and arguments packs authUrl into a Bundle. Equality, hashing and the text
 * form all depend on authUrl alone.
 */
package app.payment3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvara.payment.R

data class ActionToPaymentTrueMoneyFullSheet(
    val authUrl: String
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_payment_true_money_fragment_to_payment_true_money_full_sheet_fragment
    }

    override val arguments: Bundle get() {
        // A new Bundle is built on every read, so callers never share or change one instance.
        val bundle = Bundle()
        // The key "authUrl" must match the key the destination reads.
        bundle.putString("authUrl", this.authUrl)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is ActionToPaymentTrueMoneyFullSheet)) {
            return false
        }
        return this.authUrl == (other as ActionToPaymentTrueMoneyFullSheet).authUrl
    }

    override fun hashCode(): Int {
        return this.authUrl.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ActionPaymentTrueMoneyFragmentToPaymentTrueMoneyFullSheetFragment(authUrl=")
        sb.append(this.authUrl)
        sb.append(')')
        return sb.toString()
    }
}
