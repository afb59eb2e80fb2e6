/*
 * Handles one-argument callbacks for the delivery address list, with the action code choosing the
 * behavior. Code 0 expects a tapped list item and opens the edit form for the matching address in
 * the view model's current list. Any other code expects a list of addresses and shows it through
 * the fragment's adapter.
 */
package manageDelivery

import androidx.navigation.fragment.findNavController
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.ManageDeliveryType
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressFragment
import app.payment.channel.ManageDeliveryAddressItem
import util.revealView

class AddressListHandler(
    private val fragment: ManageDeliveryAddressFragment,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // Opens the edit screen for the address that matches the tapped item
                val selectedAddress = p1 as ManageDeliveryAddressItem
                val addresses = fragment.viewModel.addressList.value
                if (addresses != null) {
                    // Matching is by id alone: if several entries share the id the first one wins,
                    // and if none matches or the list has not loaded yet nothing happens.
                    val address = addresses.firstOrNull { it.id == selectedAddress.id }
                    if (address != null) {
                        fragment.findNavController().navigate(
                            ManageDeliveryAddressDirections(ManageDeliveryType.EDIT, address)
                        )
                    }
                }
            }
            else -> {
                val addresses = p1 as List<Address>
                // Each Address is copied field by field into a display item, and its id is kept so
                // that a later tap can be matched back to it in code 0.
                fragment.adapter.submitList(
                    addresses.map { address ->
                        ManageDeliveryAddressItem(
                            address.name,
                            address.contactName,
                            address.telephoneNumber,
                            address.id,
                            address.info,
                            address.note
                        )
                    }
                )
                revealView(fragment.binding.recyclerView)
            }
        }
    }
}
