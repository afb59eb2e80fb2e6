/*
 * Supplies a value from a payment failure fragment on demand: id 0 gives its arguments bundle, and
 * any other id gives the fragment itself.
 */
package app.payment.checkout

import com.galvara.payment.ui.PaymentFailureFragment

class PaymentFailureArgsProvider(private val fragment: PaymentFailureFragment, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        when (id) {
            0 -> {
                val arguments = fragment.arguments
                // Arguments are read at call time, so a call made before the fragment has
                // arguments throws IllegalStateException.
                if (arguments != null) {
                    return arguments
                } else {
                    throw IllegalStateException("Fragment ".plus(fragment).plus(" has null arguments"));
                }
            }
            else -> return fragment
        }    }
}
