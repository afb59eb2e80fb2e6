package address

import com.galvara.payment.ui.manageDelivery.ManageDeliveryInformationFragment

/**
 * Supplies one of three objects from the information fragment, picked by caseIndex: its arguments
 * bundle (case 0), its hosting activity (case 1), or the fragment itself.
 */
internal class ManageDeliveryInformationAccessor(
    val fragment: ManageDeliveryInformationFragment,
    private val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 ->  {
                val owner = fragment
                // Throws IllegalStateException when the fragment was opened without arguments.
                return owner.getArguments() ?: throw IllegalStateException("Fragment $owner has null arguments")
            }
            // requireActivity throws if the fragment is not attached to an activity.
            1 -> fragment.requireActivity()
            else -> fragment
        }
    }
}
