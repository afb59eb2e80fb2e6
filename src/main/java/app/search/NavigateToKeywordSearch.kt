/*
 * After a 500 ms delay, moves the search activity to the result screen and loads suggestions for a
 * keyword into its view model.
 */
package app.search

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.galvara.core.model.Result
import com.galvara.search.R
import com.galvara.search.model.Keyword
import com.galvara.search.ui.SearchActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import search.KeywordRequestParam

internal fun SearchActivity.navigateToKeywordSearch(keyword: Keyword) {
    lifecycleScope.launch {
        delay(500)
        val host = findNavController(R.id.navFragment)
        // Navigates only when the result screen is not already current, so repeated calls don't
        // push it again.
        if (host.currentDestination?.id != R.id.SearchResultFragment) {
            findNavController(R.id.navFragment).navigate(R.id.SearchResultFragment)
        }
        // Load the suggestions for the chosen keyword
        val searchViewModel = viewModel
        val value = keyword.value
        // Runs in the view model's scope. Only successes are posted, and errors and progress are
        // dropped. The keyword is passed unchanged, without trimming.
        searchViewModel.viewModelScope.launch {
            searchViewModel.getSearchSuggestionUseCase(KeywordRequestParam(value))
                .collect {
                    if (it is Result.Success) {
                        searchViewModel.suggestionsLiveData.postValue(it.data)
                    }
                }
        }
    }
}
