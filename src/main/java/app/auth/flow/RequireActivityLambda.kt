/*
 * Supplies the fragment's host activity for kind 0, which throws if the fragment is not attached.
 * Any other kind supplies the fragment itself.
 */
package app.auth.flow

import com.galvara.iam.ui.CreateAccountSuccessFragment

class RequireActivityLambda(val target: CreateAccountSuccessFragment, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when(kind) {
        0 -> target.requireActivity()
        else -> target
    }
}
