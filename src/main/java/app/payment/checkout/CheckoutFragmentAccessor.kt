package app.payment.checkout

import com.galvara.payment.ui.DefaultCheckOutFragment

/**
 * Supplies either the fragment's arguments (variant 0) or the fragment itself.
 */
class CheckoutFragmentAccessor(
    val fragment: DefaultCheckOutFragment,
    private val variant: Int
) : () -> Any {

    /**
     * Any variant other than 0 returns the fragment itself; variant 0 throws rather than return
     * null arguments.
     */
    override fun invoke(): Any = when (variant) {
        0 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
