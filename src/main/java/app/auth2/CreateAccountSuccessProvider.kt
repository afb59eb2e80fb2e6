/*
 * Supplies an object on demand: kind 0 returns the fragment's host activity through
 * requireActivity, which throws when the fragment is detached; every other kind returns the
 * fragment itself.
 */
package app.auth2

import com.galvara.iam.ui.CreateAccountSuccessFragment

class CreateAccountSuccessProvider(
    private val fragment: CreateAccountSuccessFragment,
    private val kind: Int
) : Function0<Any> {
    override operator fun invoke(): Any {
        when (kind) {

            0 -> {
                return fragment.requireActivity()
            }

            else -> {
                return fragment
            }
        }
    }
}
