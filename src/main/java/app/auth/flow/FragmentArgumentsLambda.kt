/*
 * Supplies the fragment's arguments for kind 0, and throws IllegalStateException if they are null.
 * Any other kind supplies the fragment itself.
 */
package app.auth.flow

import com.galvara.iam.ui.MainTermAndConditionFragment

class FragmentArgumentsLambda(val target: MainTermAndConditionFragment, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when(kind) {
        0 -> target.arguments ?: throw IllegalStateException("Fragment $target has null arguments")
        else -> target
    }
}
