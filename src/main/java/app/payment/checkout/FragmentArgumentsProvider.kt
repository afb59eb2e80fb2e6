/*
 * For kind 0 it returns the fragment's arguments Bundle, throwing IllegalStateException when there
 * are none; for any other kind it returns the fragment itself.
 */
package app.payment.checkout

import com.galvara.payment.ui.PaymentVerificationWebViewFragment

class FragmentArgumentsProvider(
    private val fragment: PaymentVerificationWebViewFragment,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
