/*
 * A zero-argument supplier over a PaymentTrueMoneyFragment. The choice of what it returns is fixed
 * when it is built.
 */
package app.payment3

import com.galvara.payment.ui.PaymentTrueMoneyFragment

// Mode 0 yields the fragment's arguments, any other mode the fragment itself.
class FragmentLookup(val fragment: PaymentTrueMoneyFragment, val minimize: Int) :
    Function0<Any> {
    override final fun invoke(): Any {
        when (minimize) {
            0 -> {
                val res = fragment.getArguments()
                // Throws instead of returning null, so a mode-0 lookup always yields a Bundle.
                if (res == null) {
                    throw IllegalStateException("Fragment $fragment has null arguments")
                } else {
                    return res
                }
            }
            else -> return fragment
        }
    }
}
