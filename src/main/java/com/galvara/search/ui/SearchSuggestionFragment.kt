package com.galvara.search.ui

import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import app.search.SearchFilterStateHolder
import app.search.SearchViewModel
import app.search.adapter.SearchSuggestionAdapter
import com.google.android.material.snackbar.Snackbar
import com.galvara.search.R
import com.galvara.search.databinding.FragmentSearchSuggestionBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding

class SearchSuggestionFragment : BaseDialogFragment(R.layout.fragment_search_suggestion, false) {

    val binding by viewBinding(FragmentSearchSuggestionBinding::bind)

    private val suggestionViewModel: SearchFilterStateHolder by viewModel()

    val sharedViewModel: SearchViewModel by sharedViewModel(ownerProducer = { requireActivity() }) {
        parametersOf(requireActivity())
    }

    /**
     * Suggestion clicks go to the activity-scoped SearchViewModel, not to suggestionViewModel.
     */
    val suggestionAdapter = SearchSuggestionAdapter { suggestion ->
        sharedViewModel.onSuggestionClick(suggestion)
    }

    /**
     * The base class uses the local SearchFilterStateHolder as this screen's view model.
     */
    override val viewModel: BaseViewModel
        get() = suggestionViewModel

    override fun onViewReady() {
        // Errors come from the shared view model, and each emitted message shows its own long
        // snackbar.
        sharedViewModel.errorLiveData.observe(viewLifecycleOwner) { message ->
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onPostCreate() {
        activity?.onNavigateUp()
    }

    override fun setupViews() {
        binding.rcvSuggestList.adapter = suggestionAdapter
    }
}
