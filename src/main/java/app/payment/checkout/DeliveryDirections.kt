/*
 * Describes the navigation step from checkout to the delivery service screen. It carries the
 * checkout token and the currently chosen delivery service id, which may be null.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvara.payment.R

class DeliveryDirections(val checkoutToken: String, val selectedDeliveryServiceId: String?) :
    NavDirections {

    override val actionId: Int
        get() = R.id.action_defaultCheckOutFragment_to_deliveryServiceFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle().apply {
                // putString accepts null, so the key is written even when no service is chosen.
                putString("selectedDeliveryServiceId", selectedDeliveryServiceId)
                putString("checkoutToken", checkoutToken)
            }
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryDirections) return false
        if (checkoutToken != other.checkoutToken) return false
        if (selectedDeliveryServiceId != other.selectedDeliveryServiceId) return false
        return true
    }

    override fun hashCode(): Int {
        // Token hash times 31 plus the id hash, or 0 for a null id, which mirrors equals comparing
        // both fields.
        return checkoutToken.hashCode() * 31 + (selectedDeliveryServiceId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ActionDefaultCheckOutFragmentToDeliveryServiceFragment(checkoutToken=" + checkoutToken +
            ", selectedDeliveryServiceId=" + selectedDeliveryServiceId + ")"
    }
}
