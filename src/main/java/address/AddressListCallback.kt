/*
 * Handles values delivered to the delivery address list screen, with caseIndex picking the
 * behaviour. Case 0 takes a tapped Contact row and opens its full Address for editing. Any other
 * case turns a list of Address into Contact rows, submits them to the adapter and shows the list.
 */
package address

import androidx.navigation.fragment.findNavController
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.ManageDeliveryType
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressFragment
import app.payment.ui.Contact
import views.show

internal class AddressListCallback(
    private val fragment: ManageDeliveryAddressFragment,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        return when (caseIndex) {

            0 -> {
                value as Contact
                // Looks up the full Address by id in the view model's current list; if the list
                // has no value or no id matches, it returns Unit and does not navigate.
                val item = fragment.viewModel.addressList.value
                    ?.firstOrNull { it.id == value.id } ?: return Unit


                fragment.findNavController().navigate(ActionManageDeliveryAddressFragmentToManageDeliveryInformationFragment(
                    ManageDeliveryType.EDIT,
                    item
                ))
            }

            else -> {
                (value as List<Any>).map {
                    // Each element must be an Address, or the mapping throws ClassCastException
                    // before anything reaches the adapter.
                    Contact(
                        (it as Address).id,
                        it.name,
                        it.contactName,
                        it.telephoneNumber,
                        it.info,
                        it.note
                    )
                }.also(fragment.adapter::submitList)

                // The list is shown only after the rows have been handed to the adapter.
                fragment.binding.recyclerView.show()
            }
        }

    }
}
