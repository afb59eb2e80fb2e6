/*
 * Returns, by kind code, the PinFragment's arguments (0, throwing if null), its activity (1), or
 * the fragment itself.
 */
package app.auth2

import com.galvara.iam.ui.PinFragment

 class PinFragmentAccessor(
  private val fragment: PinFragment,
  private val kind: Int
) : Function0<@JvmSuppressWildcards Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            1 -> fragment.requireActivity()
            else -> fragment
        }
    }
}
