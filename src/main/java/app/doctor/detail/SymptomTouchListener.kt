/*
 * A two-argument touch handler chosen by `kind`: kind 0 acts on the fragment's period spinner, and
 * any other kind acts on the duration spinner. In both cases it calls the spinner's `b()` only
 * when its `c` is true, then returns Unit.
 */
package app.doctor.detail

import android.view.MotionEvent
import android.view.View
import com.galvara.doctor.ui.SymptomGatheringFragment

class SymptomTouchListener(
    private val fragment: SymptomGatheringFragment,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        0 -> {
            // The casts only check argument types and throw ClassCastException on a mismatch;
            // neither value is used afterwards.
            arg1 as View
            arg2 as MotionEvent
            if (fragment.binding.spSymptomPeriod.c) {
                fragment.binding.spSymptomPeriod.b()
            }
            Unit
        }
        else -> {
            arg1 as View
            arg2 as MotionEvent
            if (fragment.binding.spSymptomDuration.c) {
                fragment.binding.spSymptomDuration.b()
            }
            Unit
        }
    }
}
