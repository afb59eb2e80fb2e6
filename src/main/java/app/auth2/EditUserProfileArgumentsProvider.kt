/*
 * Supplies an object on demand: kind 0 returns the fragment's arguments bundle, or throws
 * IllegalStateException naming the fragment when no arguments were set; every other kind returns
 * the fragment itself.
 */
package app.auth2

import com.galvara.iam.ui.EditUserProfileFragment

class EditUserProfileArgumentsProvider(
    private val fragment: EditUserProfileFragment,
    private val kind: Int
) : Function0<Any> {
    override operator fun invoke(): Any {
        when (kind) {

            0 -> {
                return fragment.arguments
                    ?: throw IllegalStateException(
                        "Fragment " + fragment + " has null arguments"
                    )
            }

            else -> {
                return fragment
            }
        }
    }
}
