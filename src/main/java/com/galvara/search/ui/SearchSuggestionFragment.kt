/*
 * Lists search suggestions for the current keyword and runs a search when one is tapped. All data
 * comes from the activity-scoped SearchViewModel: errorLiveData appears as a long Snackbar, and
 * suggestionsLiveData becomes SearchSuggestionItemUI rows that pair currentKeyword with each
 * suggestion. The base class receives a SearchFilterStateHolder as its viewModel.
 */
package com.galvara.search.ui

import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import app.search.SearchFilterStateHolder
import app.search.SearchViewModel
import app.search.adapter.SearchSuggestionAdapter
import com.google.android.material.snackbar.Snackbar
import com.galvara.search.R
import com.galvara.search.databinding.FragmentSearchSuggestionBinding
import com.galvara.search.model.Keyword
import com.galvara.search.model.SearchSuggestionItemUI
import com.galvara.search.model.Source
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding

class SearchSuggestionFragment : BaseDialogFragment(R.layout.fragment_search_suggestion, false) {

    val binding by viewBinding(FragmentSearchSuggestionBinding::bind)

    private val suggestionViewModel: SearchFilterStateHolder by viewModel()

    val sharedViewModel: SearchViewModel by activityViewModel {
        parametersOf(requireActivity())
    }

    /**
     * The adapter is built when the field initializes, but its lambda reads sharedViewModel only
     * on a tap, when the fragment is attached.
     */
    val suggestionAdapter = SearchSuggestionAdapter { suggestion ->
        // The keyword is marked pre-defined before the search runs.
        sharedViewModel.setKeyword(Keyword(suggestion.suggestionKeyword, Source.PRE_DEFINED))
        // The search uses the raw suggestion string, the same text stored in the keyword.
        sharedViewModel.search(suggestion.suggestionKeyword)
    }

    override val viewModel: BaseViewModel
        get() = suggestionViewModel

    override fun onViewReady() {
        // Each error value that arrives shows a Snackbar with its toString text, null included.
        sharedViewModel.errorLiveData.observe(viewLifecycleOwner) { message ->
            Snackbar.make(binding.root, message.toString(), Snackbar.LENGTH_LONG).show()
        }
        // Suggestions arrive as plain keywords; a result count posted by a search is not a list.
        sharedViewModel.suggestionsLiveData.observe(viewLifecycleOwner) { suggestions ->
            (suggestions as? List<*>)?.let { list ->
                suggestionAdapter.submitList(list.map { SearchSuggestionItemUI(sharedViewModel.currentKeyword, it.toString()) })
            }
        }
    }

    override fun onPostCreate() {
        activity?.onNavigateUp()
    }

    override fun setupViews() {
        binding.rcvSuggestList.adapter = suggestionAdapter
    }
}
