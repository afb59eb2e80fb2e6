/*
 * Handles the filter sheet's three buttons by a type code: close; reset, then close; or gather
 * every group view's latest selection, apply it and close.
 */
package app.search

import android.widget.LinearLayout
import app.legal.FilterGroupView
import com.galvara.search.model.SelectedFilter

// 0: close, 1: reset, otherwise: apply the selected filters
class FilterDialogClickAction(
    private val type: Int,
    private val dialog: FilterBottomSheetFragment
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.onReset.invoke()
                dialog.dismiss()
            }
            else -> {
                // Children that are not FilterGroupView are skipped. Selections are joined in
                // child order without removing duplicates, and a container with no groups gives an
                // empty list.
                val selectedFilters = mutableListOf<SelectedFilter>()
                val layout = dialog.binding.third as LinearLayout
                for (i in 0 until layout.childCount) {
                    val view = layout.getChildAt(i)
                    if (view is FilterGroupView) {
                        selectedFilters.addAll(view.getLatestStateFilterGroup().selectedFilters)
                    }
                }
                dialog.onApply(selectedFilters)
                dialog.dismiss()
            }
        }
    }
}
