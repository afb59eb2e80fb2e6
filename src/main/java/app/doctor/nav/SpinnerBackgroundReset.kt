/*
 * Selection callback for the symptom spinners, taking the old index and item and the new index and
 * item. Kind 0 targets the duration spinner and any other kind targets the period spinner. On a
 * real selection, it sets that spinner's background back to symptom_spinner_bg.
 */
package app.doctor.nav

import com.weldalia.elrotra.R
import androidx.core.content.ContextCompat
import com.galvara.doctor.ui.SymptomGatheringFragment

class SpinnerBackgroundReset(
    val fragment: SymptomGatheringFragment,
    val kind: Int,
): Function4<Int, String?, Int, String, Unit> {
    override fun invoke(
        oldIndex: Int,
        oldItem: String?,
        selectedIndex: Int,
        newItem: String
    ) {
        when(kind) {
            // A negative index means nothing is selected, so the background is left as it is.
            0 -> if (selectedIndex >= 0) {
                fragment.binding.spinnerDuration.setBackground(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.symptom_spinner_bg
                    )
                )
            }
            else -> if (selectedIndex >= 0) {
                fragment.binding.spinnerPeriod.setBackground(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.symptom_spinner_bg
                    )
                )
            }
        }
    }
}
