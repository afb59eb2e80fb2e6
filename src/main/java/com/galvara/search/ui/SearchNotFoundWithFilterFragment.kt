/*
 * Shows the selected filters as removable chips and puts the search status into a not-found
 * message, with a button that clears every filter. The fragment keeps no filter list of its own:
 * it reads and writes filterGroupsLiveData on the activity-scoped SearchViewModel and posts
 * filtersChangedEvent after each change. The base class receives a SearchStateHolder as its
 * viewModel.
 */
package com.galvara.search.ui

import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import app.search.SearchStateHolder
import app.search.SearchViewModel
import app.search.NotFoundWithFilterBindingFunction
import android.view.View
import com.google.android.material.chip.Chip
import com.galvara.search.model.SelectedFilter
import com.galvara.search.R
import com.galvara.search.databinding.FragmentSearchNotFoundWithFilterBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding

class SearchNotFoundWithFilterFragment : BaseDialogFragment(
    layoutId = R.layout.fragment_search_not_found_with_filter,
    false
) {

    val binding: FragmentSearchNotFoundWithFilterBinding by viewBinding(NotFoundWithFilterBindingFunction.bindingFunction)

    private val filterViewModel: SearchStateHolder by viewModel()
    val sharedViewModel: SearchViewModel by activityViewModel {
        parametersOf(requireActivity())
    }

    /**
     * The base class reads viewModel, and this getter hands it the SearchStateHolder.
     */
    override val viewModel: BaseViewModel get() = filterViewModel

    override fun onViewReady() {
        sharedViewModel.filterGroupsLiveData.observe(viewLifecycleOwner, ::handleChipGroupData)
        sharedViewModel.searchStatusLiveData.observe(viewLifecycleOwner, ::handleStatusData)
    }

    override fun onPostCreate() {
        activity?.onNavigateUp()
    }

    override fun setupViews() {
        // Searching for all clears the selected filters; a fresh empty list replaces the selection.
        binding.btnSearchForAll?.setOnClickListener {
            // The value is set synchronously, so the chip observer hides the group at once;
            // postValue delivers the change event afterwards on the main thread.
            sharedViewModel.filterGroupsLiveData.value = ArrayList<SelectedFilter>()
            sharedViewModel.filtersChangedEvent.postValue(Unit)
        }
    }

    /**
     * One chip a selected filter; an empty selection hides the group. Old chips are removed first so
     * that repeated calls do not stack duplicates.
     */
    private fun handleChipGroupData(selection: Any?) {
        // A null value or one of another type is treated as no filters.
        @Suppress("UNCHECKED_CAST")
        val filters = (selection as? List<SelectedFilter>).orEmpty()
        // filterChipGroup is nullable in this binding, and when it is absent nothing is drawn.
        val chipGroup = binding.filterChipGroup ?: return
        chipGroup.visibility = if (filters.isEmpty()) View.GONE else View.VISIBLE
        chipGroup.removeAllViews()
        for (filter in filters) {
            val chip = Chip(context)
            chip.text = filter.title
            chip.isCloseIconVisible = true
            // The close icon removes this filter from the shared selection.
            chip.setOnCloseIconClickListener {
                @Suppress("UNCHECKED_CAST")
                val list = sharedViewModel.filterGroupsLiveData.value as MutableList<SelectedFilter>?
                list?.remove(filter)
                sharedViewModel.filterGroupsLiveData.value = list
                sharedViewModel.filtersChangedEvent.postValue(Unit)
            }
            chipGroup.addView(chip)
        }
    }

    /** The searched keyword goes into the not-found message. */
    private fun handleStatusData(searchStatus: Any?) {
        // The status reaches the message through toString, whatever its type.
        binding.messageText?.text = getString(R.string.search_not_found_with_filter_format, searchStatus.toString())
    }
}
