/*
 * Supplies an object from the information fragment according to the action code: 0 gives its
 * arguments bundle, 1 its host activity, and any other value the fragment itself.
 */
package manageDelivery

import com.galvara.payment.ui.manageDelivery.ManageDeliveryInformationFragment

class FragmentProvider(
    private val fragment: ManageDeliveryInformationFragment,
    private val action: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> {
                val arguments = fragment.arguments
                // A fragment created without arguments fails here with IllegalStateException
                // instead of returning null.
                if (arguments == null) {
                    throw IllegalStateException("Fragment $fragment has null arguments")
                }
                arguments
            }
            1 -> {
                fragment.requireActivity()
            }
            else -> {
                fragment
            }
        }
    }
}
