/*
 * Navigation action from the payment channels screen to the create-new-card dialog, carrying one
 * string argument.
 */
package app.payment3

import com.galvara.payment.R

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionPaymentChannelsFragmentToCreateNewCardDialog(
    val paymentChannelGroup: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_PaymentChannelsFragment_to_createNewCardDialog

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read. The destination must read the argument under
            // the key "paymentChannelGroup".
            val result = Bundle()
            result.putString("paymentChannelGroup", this.paymentChannelGroup)
            return result
        }

    /**
     * Equality and hashCode both use only paymentChannelGroup, so they stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPaymentChannelsFragmentToCreateNewCardDialog) return false

        return this.paymentChannelGroup == other.paymentChannelGroup
    }

    override fun hashCode(): Int {
        return this.paymentChannelGroup.hashCode()
    }

    override fun toString(): String {
        return "ActionPaymentChannelsFragmentToCreateNewCardDialog(paymentChannelGroup=${this.paymentChannelGroup})"
    }
}
