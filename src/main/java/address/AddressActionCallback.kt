/*
 * Runs one of two no-argument actions for the delivery address list screen, picked by caseIndex:
 * case 0 opens the information screen to add a new address, and any other value calls the
 * fragment's onPostCreate.
 */
package address

import androidx.navigation.fragment.findNavController
import com.galvara.core.model.payment.ManageDeliveryType
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressFragment

internal class AddressActionCallback(
    private val fragment: ManageDeliveryAddressFragment,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {

            0 -> {

                // The ADD type goes with a null address because no existing entry is being edited.
                fragment.findNavController().navigate(
                    ActionManageDeliveryAddressFragmentToManageDeliveryInformationFragment(
                        ManageDeliveryType.ADD, null
                    )
                )
            }

            else -> {
                fragment.onPostCreate()
            }
        }

    }
}
