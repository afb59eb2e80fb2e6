/*
 * Supplies fragment values for the card details screen. Type 0 returns the fragment's arguments
 * bundle and throws IllegalStateException when that bundle is null. Any other type returns the
 * fragment itself.
 */
package app.payment.manage

import com.galvara.payment.ui.managePayment.ManageCardDetailsFragment

class ManageCardDetailsArgsProvider(
    private val fragment: ManageCardDetailsFragment,
    private val type: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> return fragment
        }
    }
}
