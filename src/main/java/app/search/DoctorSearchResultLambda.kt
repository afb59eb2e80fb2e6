/*
 * Handles four fragment callbacks selected by functionId. Id 0 refreshes the adapter, id 1 fills
 * the result text from a format string, id 2 rebuilds the filter chips, and any other id
 * dispatches a doctor-profile navigation event. The argument is cast unchecked to the type each id
 * expects, so a mismatched argument throws ClassCastException. Each chip's close action writes
 * back into the view model: it edits the shared filter selection and posts a change event.
 */
package app.search

import com.weldalia.elrotra.R
import androidx.core.content.ContextCompat
import app.callback.DisplayUtils
import com.google.android.material.chip.Chip
import com.galvara.search.model.SelectedFilter
import com.galvara.search.ui.DoctorSearchResultFragment

class DoctorSearchResultLambda(
    private val fragment: DoctorSearchResultFragment,
    private val functionId: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (functionId) {
            0 -> fragment.adapter.refresh()
            1 -> {
                // The cast requires a non-null String, and the spread passes it as the format's
                // single argument.
                val formatArgs: Array<String?> = arrayOf(arg as String)
                fragment.binding.resultText.text = fragment.getString(R.string.search_not_found_with_filter_format, *formatArgs)
            }
            2 -> {
                val filters = arg as java.util.ArrayList<SelectedFilter>
                // 8 and 0 are View.GONE and View.VISIBLE, so an empty list hides the group.
                fragment.binding.chipGroup.visibility = (if (filters.isEmpty()) 8 else 0)
                // Existing chips are cleared first, so each call shows exactly the given list and
                // no chips are duplicated.
                fragment.binding.chipGroup.removeAllViews()
                for (filter in filters) {
                    val viewGroup = fragment.binding.chipGroup
                    val chip = Chip(fragment.getContext())
                    chip.setText(filter.title)
                    chip.setCloseIconVisible(true)
                    chip.setCloseIconResource(R.drawable.search_filter_chip_close)
                    chip.setCloseIconTintResource(R.color.search_filter_chip_close_tint)
                    chip.setCloseIconSizeResource(R.dimen.search_filter_chip_close_size)
                    chip.setChipBackgroundColorResource(R.color.search_filter_chip_background)
                    chip.setChipStrokeWidth(DisplayUtils.dpToPx(1).toFloat())
                    chip.setChipStrokeColorResource(R.color.search_filter_chip_close_tint)
                    chip.setTextAppearance(R.style.SearchFilterChipText)
                    chip.setTextColor(ContextCompat.getColor(chip.getContext(), R.color.search_filter_chip_close_tint))
                    chip.setClickable(true)
                    chip.setRippleColor(null)
                    // Each chip's close-icon listener removes that chip's own filter.
                    chip.setOnCloseIconClickListener {
                        // Drops the first equal entry from the live selection and sets it back.
                        val filterGroupsLiveData = fragment.searchViewModel.filterGroupsLiveData
                        val selected = filterGroupsLiveData.value as java.util.ArrayList<*>?
                        selected?.remove(filter)
                        // Setting the list back, even when it is null, notifies observers of the
                        // edited selection. The posted event then signals the change separately.
                        filterGroupsLiveData.value = selected
                        fragment.searchViewModel.filtersChangedEvent.postValue(Unit)
                    }
                    viewGroup.addView(chip)
                }
            }
            else -> {
                val doctorUUID = arg as String
                val viewModel = fragment.searchViewModel
                viewModel.dispatchAction(DoctorProfileNavigationEvent(doctorUUID))
            }
        }
    }
}
