/*
 * Supplies a fragment-related value on demand: kind 0 returns the fragment's arguments bundle and
 * throws IllegalStateException when it is null, and any other kind returns the fragment itself.
 */
package app.payment.checkout

import com.galvara.payment.ui.AddCardBottomSheetFragment
import kotlin.jvm.internal.Lambda

class ArgumentsProvider(val fragment: AddCardBottomSheetFragment, private val kind: Int) : Lambda<Any?>(
    0
), () -> Any? {
    override fun invoke(): Any? {
       when (kind) {
           0 -> {
               val arguments = fragment.arguments
               if (arguments != null) {
                   return arguments
               } else {
                   throw IllegalStateException("Fragment $fragment has null arguments")
               }
           }

           else -> {
               return fragment
           }
       }
    }
}
