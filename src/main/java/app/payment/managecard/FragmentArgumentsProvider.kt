package app.payment.managecard

import com.galvara.payment.ui.managePayment.ManageCardDetailsFragment

class FragmentArgumentsProvider(
    val fragment: ManageCardDetailsFragment,
    private val index: Int,
) : () -> Any {

    // Index 0 supplies the fragment's arguments, any other index the fragment itself.
    override fun invoke(): Any = when (index) {
        // Null arguments throw here rather than reaching the caller as null.
        0 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }

}
