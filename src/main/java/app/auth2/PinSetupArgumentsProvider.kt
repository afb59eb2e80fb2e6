/*
 * Supplies a value for PinSetupFragment on demand. Type 0 returns the fragment's arguments Bundle,
 * throwing IllegalStateException when it is null. Any other type returns the fragment.
 */
package app.auth2

import com.galvara.iam.ui.PinSetupFragment

class PinSetupArgumentsProvider(
    val fragment: PinSetupFragment,
    val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (type) {
            0 -> return fragment.arguments
                ?: throw IllegalStateException(
                    "Fragment ${fragment} has null arguments"
                )
            else -> return fragment
        }
    }
}
