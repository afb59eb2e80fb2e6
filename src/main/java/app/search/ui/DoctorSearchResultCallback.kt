/*
 * Extension callbacks through which DoctorSearchResultFragment turns view model output into UI. A
 * doctor tap becomes a NavigateToDoctorProfile action on the shared view model, and a keyword
 * becomes the formatted title. A filter list is rebuilt as removable chips, and a load state
 * change refreshes the paging adapter.
 */
package app.search.ui

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.callback.DisplayUtils
import com.google.android.material.chip.Chip
import com.galvara.search.R
import com.galvara.search.model.SelectedFilter
import com.galvara.search.ui.DoctorSearchResultFragment

fun DoctorSearchResultFragment.navigateToDoctorProfile(doctorUUID: String) {
    sharedViewModel.sendAction(NavigateToDoctorProfile(doctorUUID))
}

fun DoctorSearchResultFragment.onKeywordProvided(keyword: String) {
    binding.searchKeywordTextView.text = getString(R.string.search_key_view_title, keyword)
}

fun DoctorSearchResultFragment.onFilterApplied(selectedFilters: ArrayList<SelectedFilter>) {
    with(binding) {
        selectedFilterChipGroup.isVisible = selectedFilters.isNotEmpty()
        // remove before apply
        selectedFilterChipGroup.removeAllViews()
        selectedFilters.forEach { filter ->
            val chip = Chip(context).apply {
                text = filter.title
                isCloseIconVisible = true
                setCloseIconResource(R.drawable.ic_close)
                setCloseIconTintResource(R.color.color_black)
                setCloseIconSizeResource(R.dimen.chip_close_icon_size)
                setChipBackgroundColorResource(R.color.color_chip)
                chipStrokeWidth = DisplayUtils.dpToPx(1).toFloat()
                setChipStrokeColorResource(R.color.color_black)
                setTextAppearance(R.style.TextAppearance_Regular)
                setTextColor(ContextCompat.getColor(context, R.color.color_black))
                isClickable = true
                rippleColor = null
                // The close icon removes nothing here; it only asks the view model to drop this
                // filter, and the group changes on the next onFilterApplied call.
                setOnCloseIconClickListener {
                    viewModel.removeSelectedFilter(filter)
                }
            }
            selectedFilterChipGroup.addView(chip)
        }
    }
}

fun DoctorSearchResultFragment.onListLoadStateChanged() {
    adapter.refresh()
}
