/*
 * A zero-argument function chosen by kind. Kind 0 returns the fragment's arguments and throws
 * IllegalStateException when they are null; any other kind returns the fragment itself.
 */
package consent

import com.galvara.legal.ui.consent.ConsentDetailFragment

class FragmentArgsProvider(val fragment: ConsentDetailFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.run {
            arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        else -> fragment
    }
}
