/*
 * A no-argument function over a SymptomGatheringFragment. Mode 0 returns its arguments Bundle and
 * throws IllegalStateException if that is null; any other mode returns the fragment itself.
 */
package app.doctor.nav

import com.galvara.doctor.ui.SymptomGatheringFragment
import kotlin.jvm.internal.Lambda

class SymptomGatheringFragmentProvider(
    private val fragment: SymptomGatheringFragment, private val mode: Int
) : Lambda<Any?>(
    0
), Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
            }

            else -> return fragment
        }
    }

}
