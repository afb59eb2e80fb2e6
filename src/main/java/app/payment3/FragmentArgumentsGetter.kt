/*
 * Returns the full-sheet fragment's arguments bundle for kind 0 and throws if it is null; any
 * other kind returns the fragment itself.
 */
package app.payment3

import com.galvara.payment.ui.PaymentTrueMoneyFullSheetFragment

class FragmentArgumentsGetter(private val fragment: PaymentTrueMoneyFullSheetFragment, private val kind: Int) : Function0<Any> {
	override fun invoke(): Any = when (kind) {
		0 -> fragment.arguments
			?: throw IllegalStateException("Fragment $fragment has null arguments")
		else -> fragment
	}
}
