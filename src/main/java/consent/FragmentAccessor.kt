/*
 * Returns the fragment's arguments when action is 0, throwing IllegalStateException if they are
 * null; any other action returns the fragment itself.
 */
package consent

import com.galvara.legal.ui.consent.ConsentsFragment

class FragmentAccessor(val fragment: ConsentsFragment, val action: Int) : (() -> Any) {
    override fun invoke(): Any {
        return run {
            val result: Any

            if (action == 0) {
                result = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            } else {
                result = fragment
            }

            result
        }
    }
}
