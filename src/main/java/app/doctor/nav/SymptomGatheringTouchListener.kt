/*
 * A touch handler taking a view and a motion event, where the mode chosen at construction picks
 * the spinner to close. Mode 0 targets periodSpinner and any other value targets durationSpinner.
 */
package app.doctor.nav

import android.view.MotionEvent
import android.view.View
import com.galvara.doctor.ui.SymptomGatheringFragment

// Closes the open spinner dropdown when the user touches elsewhere.
class SymptomGatheringTouchListener(
    private val fragment: SymptomGatheringFragment, private val mode: Int
) : Function2<View, MotionEvent, Unit> {
    override fun invoke(view: View, event: MotionEvent) {
        when (mode) {
            0 -> {
                fragment.binding.periodSpinner.let {
                    // dismiss is called only while the dropdown is showing, so a touch when it is
                    // already closed does nothing.
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
            }

            else -> {
                fragment.binding.durationSpinner.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
            }
        }
    }

}
