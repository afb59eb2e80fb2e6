/*
 * Describes the navigation step from the payment channel list to the TrueMoney bottom sheet. Its
 * only argument is one serialized channel string; ChannelActionHandler builds it and passes it to
 * NavController.navigate.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvara.payment.R

class AddTrueMoneyAction(val paymentChannelSingle: String) : NavDirections {

    override val actionId: Int get() = R.id.action_paymentChannelsFragment_to_addTrueMoneyBottomSheetFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The destination gets the value only under this exact key, so both sides must use the
            // same name.
            result.putString("paymentChannelSingle", paymentChannelSingle)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddTrueMoneyAction) return false
        if (paymentChannelSingle != other.paymentChannelSingle) return false
        return true
    }

    override fun hashCode(): Int {
        return paymentChannelSingle.hashCode()
    }

    override fun toString(): String {
        return "ActionPaymentChannelsFragmentToAddTrueMoneyBottomSheetFragment(paymentChannelSingle=" + paymentChannelSingle + ")"
    }
}
