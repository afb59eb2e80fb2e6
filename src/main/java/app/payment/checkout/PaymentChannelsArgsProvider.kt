package app.payment.checkout

import com.galvara.payment.ui.PaymentChannelsFragment

// id 0 supplies the fragment's navigation arguments, any other id the fragment itself.
class PaymentChannelsArgsProvider(val fragment: PaymentChannelsFragment, private val id: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (id) {
            0 -> {
                val arguments = fragment.arguments
                // Fails fast when the fragment was created without arguments instead of handing on
                // null.
                if (arguments == null) {
                    throw IllegalStateException("Fragment " + fragment + " has null arguments")
                }
                return arguments
            }
            else -> return fragment
        }
    }
}
