/*
 * Shows the doctor results of the current search as a paged list with a retry footer, sharing
 * SearchViewModel with the host activity while its own view model is a SearchSavedState.
 * setupViews attaches the adapter. onViewReady starts the collections and registers observers tied
 * to the view lifecycle, so a change in the selection or in the search status calls
 * adapter.refresh and reloads the list.
 */
package com.galvara.search.ui

import app.search.adapter.SearchDoctorAdapter
import androidx.lifecycle.lifecycleScope
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import com.galvara.search.R
import com.galvara.search.databinding.FragmentDoctorSearchResultBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.home.adapters.RetryLoadStateAdapter
import app.search.SearchSavedState
import app.search.SearchViewModel
import app.search.DoctorSearchResultCollectJob
import app.search.DoctorSearchResultLambda
import com.galvara.search.model.SearchDoctorUI
import viewbinding.viewBinding

class DoctorSearchResultFragment : BaseDialogFragment(R.layout
        .fragment_doctor_search_result, false) {

    val searchViewModel: SearchViewModel by activityViewModel()
    /**
     * The base class gets the fragment-scoped SearchSavedState, not the shared SearchViewModel.
     */
    override val viewModel: BaseViewModel
        get() = fragmentViewModel
    private val fragmentViewModel: SearchSavedState by viewModel()
    val binding: FragmentDoctorSearchResultBinding by viewBinding(FragmentDoctorSearchResultBinding::bind)
    val adapter = SearchDoctorAdapter(::onContactClick, {})
    private var collectJob: Job? = null

    override fun onPostCreate() {
        activity?.onNavigateUp()
    }

    override fun onViewReady() {
        // Cancelling the earlier job first keeps one collector when onViewReady runs again; this
        // job runs in the fragment's scope, not the view's.
        collectJob?.cancel()
        collectJob = lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { }
        }
        // The pages of the current search go into the list for as long as the view lives.
        viewLifecycleOwner.lifecycleScope.launch { DoctorSearchResultCollectJob() }
        // The selected filters show as chips, and the list reloads with them.
        searchViewModel.filterGroupsLiveData.observe(viewLifecycleOwner) { selected ->
            if (selected == null) return@observe
            DoctorSearchResultLambda(this, 2)(selected)
            adapter.refresh()
        }
        // Any status write reloads the list, including the reset done when the activity navigates
        // up.
        searchViewModel.searchStatusLiveData.observe(viewLifecycleOwner) {
            adapter.refresh()
        }
        searchViewModel.suggestionsLiveData.observe(viewLifecycleOwner) {
        }
    }

    /** A tapped doctor opens their profile. */
    private fun onContactClick(doctor: SearchDoctorUI) {
        DoctorSearchResultLambda(this, 3)(doctor.uuid)
    }

    override fun setupViews() {

        // The footer's retry button calls adapter.retry, which asks again for the page that
        // failed.
        binding.rvListing.adapter = adapter.withLoadStateFooter(
            footer = RetryLoadStateAdapter { adapter.retry() },
        )

        binding.buttonFilter.setText("")
    }

}
