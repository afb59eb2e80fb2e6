package com.galvara.search.ui

import app.search.adapter.RemovableStringAdapter
import androidx.lifecycle.viewModelScope
import app.coroutines2.BaseDialogFragment
import com.galvara.search.R
import com.galvara.search.databinding.FragmentSearchHistoryBinding
import com.galvara.search.model.Keyword
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search.RecentSearchViewModel
import app.search.SearchViewModel
import viewbinding.viewBinding

class SearchHistoryFragment : BaseDialogFragment(R.layout
        .fragment_search_history, false) {

    /**
     * Activity-scoped, so a keyword picked here reaches SearchActivity's observers.
     */
    val searchViewModel: SearchViewModel by activityViewModel()
    override val viewModel: RecentSearchViewModel by viewModel()

    private val binding: FragmentSearchHistoryBinding by viewBinding(FragmentSearchHistoryBinding::bind)
    val adapter = RemovableStringAdapter(::onSearchHistoryKeywordClick, ::onSearchHistoryKeywordDeleteClick)

    override fun onViewReady() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.recentSearches.observe(viewLifecycleOwner, ::onRecentSearchesChange)
    }

    override fun onPostCreate() {
        activity?.onNavigateUp()
    }

    private fun onRecentSearchesChange(recentSearches: ArrayList<Keyword>) {
        adapter.submitList(recentSearches)
    }

    override fun setupViews() {
        binding.listRecentSearches.adapter = adapter
    }

    private fun onSearchHistoryKeywordDeleteClick(keyword: Keyword) {
        viewModel.deleteKeywordFromRecentSearches(keyword)
    }

    private fun onSearchHistoryKeywordClick(keyword: Keyword) {
        // The keyword is set before the search so keyword observers see it first.
        searchViewModel.setKeyword(keyword)
        searchViewModel.quickSearch(keyword)
    }

    override fun onResume() {
        super.onResume()
        // Runs in the view model's scope rather than the fragment's, so it is not cancelled on
        // pause, and each resume starts another call.
        viewModel.viewModelScope.launch { viewModel.collectRecentSearches() }
    }
}
