package app.ui.actions

import androidx.fragment.app.Fragment
import com.weldalia.elrotra.core.activity.ui.UnpaidPharmaOrderActivityFragment

/**
 * Mode 0 returns the fragment's arguments bundle and throws if none was set. Any other mode
 * returns the fragment itself.
 */
class UnpaidPharmaFragmentSource(
    private val fragment: UnpaidPharmaOrderActivityFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {

        return when(mode){

            0 -> {
                val barista: Fragment =
                    fragment
                barista.arguments ?: throw IllegalStateException(
                    "Fragment $barista has null arguments"
                )
            }

            else -> {
                return fragment
            }
        }
    }

}
