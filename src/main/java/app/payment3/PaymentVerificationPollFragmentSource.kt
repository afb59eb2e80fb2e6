/*
 * Zero-argument provider that returns the poll fragment's arguments Bundle when type is 0, or the
 * fragment itself otherwise.
 */
package app.payment3

import com.galvara.payment.ui.PaymentVerificationPollFragment
import kotlin.jvm.internal.Lambda

class PaymentVerificationPollFragmentSource(
    val fragment: PaymentVerificationPollFragment,
    val type: Int
) :
    Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            // Throws IllegalStateException when the fragment has no arguments, so callers always
            // receive a non-null value.
            0 -> fragment.arguments ?: throw IllegalStateException(
                "Fragment " + fragment + " has null arguments"
            )

            else -> fragment
        }
    }
}
