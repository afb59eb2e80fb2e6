/*
 * Shows the recent search keywords in a list where each one can be searched again or deleted.
 * RecentSearchViewModel holds the history and loads it on every resume, and the observer passes
 * each list it emits to the adapter. A tapped keyword goes to the activity-shared SearchViewModel
 * as PRE_DEFINED, so it fills the input without loading suggestions, and is then searched.
 */
package com.galvara.search.ui

import app.search.adapter.RemovableStringAdapter
import app.coroutines2.BaseDialogFragment
import com.galvara.search.R
import com.galvara.search.databinding.FragmentSearchHistoryBinding
import com.galvara.search.model.Keyword
import com.galvara.search.model.Source
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search.RecentSearchViewModel
import app.search.SearchViewModel
import viewbinding.viewBinding

class SearchHistoryFragment : BaseDialogFragment(R.layout
        .fragment_search_history, false) {

    val searchViewModel: SearchViewModel by activityViewModel()
    override val viewModel: RecentSearchViewModel by viewModel()

    private val binding: FragmentSearchHistoryBinding by viewBinding(FragmentSearchHistoryBinding::bind)
    val adapter = RemovableStringAdapter(::onSearchHistoryKeywordClick, ::onSearchHistoryKeywordDeleteClick)

    override fun onViewReady() {
        viewModel.recentSearches.observe(viewLifecycleOwner, ::onRecentSearchesChange)
    }

    override fun onPostCreate() {
        activity?.onNavigateUp()
    }

    @Suppress("UNCHECKED_CAST")
    private fun onRecentSearchesChange(recentSearches: Any?) {
        // A value that is neither null nor a List throws ClassCastException here.
        adapter.submitList(recentSearches as List<String>?)
    }

    override fun setupViews() {
        binding.listRecentSearches.adapter = adapter
    }

    private fun onSearchHistoryKeywordDeleteClick(keyword: String) {
        // The list on screen changes only when recentSearches emits again.
        viewModel.deleteKeywordFromRecentSearches(keyword)
    }

    private fun onSearchHistoryKeywordClick(keyword: String) {
        // The keyword is set before the search, so the input shows the word the search uses.
        searchViewModel.setKeyword(Keyword(keyword, Source.PRE_DEFINED))
        searchViewModel.search(keyword)
    }

    override fun onResume() {
        super.onResume()
        // Runs in the view model's scope rather than the fragment's, so it is not cancelled on
        // pause, and each resume starts another load.
        viewModel.loadRecentSearches()
    }
}
