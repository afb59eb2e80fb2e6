/*
 * A no-argument function over a DoctorDetailFragment whose result depends on mode. Mode 0 returns
 * the fragment's arguments Bundle and throws IllegalStateException when that is null; any other
 * value returns the fragment itself.
 */
package app.doctor.nav

import com.galvara.doctor.ui.DoctorDetailFragment
import kotlin.jvm.internal.Lambda

public class DoctorDetailFragmentProvider : Lambda<Any?>, Function0<Any?> {
    private final var fragment: DoctorDetailFragment
    private final var mode: Int
    constructor(fragment : DoctorDetailFragment, mode : Int) : super(0) {
        this.fragment = fragment
        this.mode = mode
    }

    public final override fun invoke(): Any? {
        when (mode) {
            0 -> {
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
            }

            else -> return fragment
        }
    }

}
