/*
 * Lazily supplies the fragment's arguments Bundle when type is 0, or the fragment itself for any
 * other type.
 */
package app.payment3

import com.galvara.payment.ui.PaymentChannelsFragment
import kotlin.jvm.internal.Lambda

class PaymentChannelsFragmentSource(val fragment: PaymentChannelsFragment, val type: Int) :
    Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            // Missing arguments raise IllegalStateException instead of returning null.
            0 -> fragment.arguments ?: throw IllegalStateException(
                "Fragment " + fragment + " has null arguments"
            )

            else -> fragment
        }
    }
}
