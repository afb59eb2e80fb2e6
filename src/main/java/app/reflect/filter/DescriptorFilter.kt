package app.reflect.filter

import L9.v_2
import N9.d0
import Y8.T_2

/**
 * Checks the classifier of a type: mode 0 matches a [T_2] whose `e_3()` is a [v_2],
 * any other mode matches a [v_2] or a [T_2].
 */
class DescriptorFilter(private val mode: Int) : (d0) -> Boolean {

    override fun invoke(type: d0): Boolean {
        // Only the classifier reached through c0().e() is inspected, never the type itself.
        val descriptor = type.c0().e()
        return when (mode) {
            0 -> descriptor is T_2 && descriptor.e_3() is v_2
            else -> descriptor is v_2 || descriptor is T_2
        }
    }

    companion object {

        val PROPERTY_FILTER = DescriptorFilter(0)

        /**
         * Every mode other than 0 behaves the same; 1 is simply one such value.
         */
        val CLASS_OR_PROPERTY_FILTER = DescriptorFilter(1)
    }
}
