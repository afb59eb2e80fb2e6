/*
 * Provides either the navigation arguments of PaymentVerificationPollFragment or the fragment
 * itself, chosen by id.
 */
package app.payment.checkout

import com.galvara.payment.ui.PaymentVerificationPollFragment

// id 0 supplies the fragment's navigation arguments, any other id the fragment itself.
class PaymentVerificationPollArgsProvider(val fragment: PaymentVerificationPollFragment, private val id: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (id) {
            0 -> {
                val arguments = fragment.arguments
                // Fails fast when the fragment was created without arguments, rather than
                // returning null.
                if (arguments == null) {
                    throw IllegalStateException("Fragment " + fragment + " has null arguments")
                }
                return arguments
            }
            else -> return fragment
        }
    }
}
