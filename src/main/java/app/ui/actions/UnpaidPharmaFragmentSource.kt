/*
 * In mode 0 it returns the fragment's arguments Bundle and throws IllegalStateException when they
 * are null; in any other mode it returns the fragment itself, and the caller gets either as Any.
 */
package app.ui.actions

import com.weldalia.elrotra.core.activity.ui.UnpaidPharmaOrderActivityFragment

class UnpaidPharmaFragmentSource(
    private val fragment: UnpaidPharmaOrderActivityFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {

        return when(mode){

            0 -> {
                fragment.arguments ?: throw IllegalStateException(
                    "Fragment $fragment has null arguments"
                )
            }

            else -> {
                return fragment
            }
        }
    }

}
