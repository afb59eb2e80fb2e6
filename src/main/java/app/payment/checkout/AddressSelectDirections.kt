/*
 * Describes the navigation step from the checkout screen to the delivery address screen. It
 * carries the payment summary token and the currently selected address id, if any.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvara.payment.R

class AddressSelectDirections(val paymentSummaryToken: String, val selectedAddressId: String?) : NavDirections {

    override val actionId: Int
        get() = R.id.action_defaultCheckOutFragment_to_deliveryAddressFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // putString accepts null, so the key is written even when no address is selected.
            bundle.putString("selectedAddressId", this.selectedAddressId)
            bundle.putString("paymentSummaryToken", this.paymentSummaryToken)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressSelectDirections) return false
        if (paymentSummaryToken != other.paymentSummaryToken) return false
        if (selectedAddressId != other.selectedAddressId) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both fields the way equals compares them, and a null id adds 0, so two
        // directions with the same token and no selection hash equally.
        return paymentSummaryToken.hashCode() * 31 + (selectedAddressId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ActionDefaultCheckOutFragmentToDeliveryAddressFragment(paymentSummaryToken=" + paymentSummaryToken +
            ", selectedAddressId=" + selectedAddressId + ")"
    }
}
