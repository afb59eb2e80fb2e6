/*
 * Zero-argument function that lazily supplies either the fragment's arguments Bundle (type 0) or
 * the fragment itself (any other type).
 */
package app.payment3

import com.galvara.payment.ui.AddTrueMoneyBottomSheetFragment
import kotlin.jvm.internal.Lambda

class AddTrueMoneyBottomSheetFragmentSource(
    val fragment: AddTrueMoneyBottomSheetFragment,
    val type: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            // Type 0 fails fast with IllegalStateException when the fragment's arguments were
            // never set.
            0 -> fragment.arguments ?: throw IllegalStateException(
                "Fragment " + fragment + " has null arguments"
            )

            else -> fragment
        }
    }
}
