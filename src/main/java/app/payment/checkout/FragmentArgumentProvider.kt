package app.payment.checkout

import com.galvara.payment.ui.PaymentTrueMoneyFragment

// Mode 0 supplies the fragment's arguments, any other mode the fragment itself.
class FragmentArgumentProvider(
    val fragment: PaymentTrueMoneyFragment,
    private val mode: Int,
) : kotlin.jvm.internal.Lambda<Any>(0),
    Function0<Any> {
    /**
     * Mode 0 throws IllegalStateException when the fragment has no arguments bundle, rather than
     * returning null.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
