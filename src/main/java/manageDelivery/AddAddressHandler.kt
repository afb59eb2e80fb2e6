/*
 * Serves as a no-argument callback whose behavior comes from the constructor's action code: 0
 * opens the address form in ADD mode with no address, and any other value reloads the fragment's
 * addresses.
 */
package manageDelivery

import androidx.navigation.fragment.findNavController
import com.galvara.core.model.payment.ManageDeliveryType
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressFragment

class AddAddressHandler(
    private val fragment: ManageDeliveryAddressFragment,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when(action) {
            0 -> fragment.findNavController().navigate(
                ManageDeliveryAddressDirections(ManageDeliveryType.ADD, null)
            )
            else -> fragment.reloadAddresses()
        }
    }

}
