package app.search.ui

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.galvara.search.R
import com.galvara.search.model.Keyword
import com.galvara.search.model.SelectedFilter
import com.galvara.search.model.Source
import com.galvara.search.ui.SearchActivity
import kotlinx.coroutines.launch

/**
 * Observes updates emitted from keywordLiveData.
 *
 * - If the search keyword's value is prefetched from clicking an item from the suggestion
 * list then search keyword text will follow its value.
 * - Else typing at least 3 characters starts a new search job, and an empty keyword
 * shows the keyword list.
 *
 * @param keyword -> Search keyword.
 */
fun SearchActivity.onKeywordUpdated(keyword: Keyword) {
    // Cancelled on every update, so short input or a picked suggestion also stops the previous
    // search.
    searchJob?.cancel()

    when (keyword.source) {
        Source.TYPING -> {
            // One or two typed characters do nothing beyond cancelling the earlier job.
            if (keyword.value.length >= 3) {
                searchJob = lifecycleScope.launch {
                    KeywordSearchCollector(viewModel, keyword.value).collectSuggestions()
                }
            } else if (keyword.value.isEmpty() && binding.searchKeyViewSearch.hasFocus()) {
                val currentDestinationId = findNavController(R.id.host).currentDestination?.id
                // Skips navigating when already there, so the back stack gets no duplicate entry.
                if (currentDestinationId != R.id.searchKeywordList) {
                    findNavController(R.id.host).navigate(R.id.searchKeywordList)
                }
            }
        }
        Source.PRE_DEFINED -> {
            // Nothing is searched here; the caller runs the search itself.
            binding.searchKeyViewSearch.keyword = keyword.value
            binding.searchKeyViewSearch.clearFocus()
            hideKeyboard()
        }
    }
}

/**
 * Publishes the typed keyword to the ViewModel.
 */

fun SearchActivity.onKeywordTyped(keyword: String) {
    // Repeats of the current value are dropped by selectKeyword.
    viewModel.selectKeyword(Keyword(value = keyword, source = Source.TYPING))
}

/**
 * Hides the keyboard and searches for the submitted keyword.
 */

fun SearchActivity.onSearchKeywordSubmitted(keyword: String) {
    hideKeyboard()
    binding.searchKeyViewSearch.clearFocus()
    viewModel.search(keyword)
}

/**
 * Navigates to the search result once a keyword has been searched.
 */

fun SearchActivity.onSearchKeywordReceived() {
    val searchKeyword = viewModel.currentKeyword
    // An empty currentKeyword means no search has run yet, so nothing opens.
    if (searchKeyword.isNotEmpty()) {
        val currentRoute = findNavController(R.id.host).currentDestination?.id

        if (currentRoute != R.id.doctorSearchResultFragment) {
            findNavController(R.id.host).navigate(R.id.doctorSearchResultFragment)
        }
    }
}

/**
 * Observes updates emitted from filter search selected filters.
 *
 * @param selectedFilters -> List of selected filters.
 */

fun SearchActivity.onFiltersSelected(selectedFilters: ArrayList<SelectedFilter>) {
    // Filters are stored before the debouncer fires so its observers read the new list.
    viewModel.selectedFiltersLiveData.value = selectedFilters
    viewModel.debouncer.postValue(Unit)
}

/**
 * Observes updates emitted from filter search selected filters.
 *
 * @param selectedFilters -> List of selected filters.
 */

fun SearchActivity.onSelectedFiltersChanged(selectedFilters: ArrayList<*>) {
    // Red background marks that at least one filter is active.
    binding.filterLayout.background =
        ContextCompat.getDrawable(
            this,
            if (selectedFilters.isEmpty()) R.drawable.background_search_key_view
            else R.drawable.bg_red_round_rect
        )
}

/**
 * Navigates to a not-found screen when [result] is 0, depending on whether filters
 * are selected, otherwise to the search result.
 *
 * @param result -> Value compared against 0, ignored when null.
 */

fun SearchActivity.onSearchFilterResult(result: Int?) {
    if (result != null) {
        val navController = findNavController(R.id.host)
        // A count of 0 picks the screen by filter state, e.g. 0 with two filters opens
        // searchNotFoundWithFilterFragment; any other count opens the results.
        if (result == 0 && !hasSearchFilters()) {
            if (navController.currentDestination?.id != R.id.searchNotFoundFragment) {
                navController.navigate(R.id.searchNotFoundFragment)
            }
        } else if (result == 0) {
            if (navController.currentDestination?.id != R.id.searchNotFoundWithFilterFragment) {
                navController.navigate(R.id.searchNotFoundWithFilterFragment)
            }
        } else {
            if (navController.currentDestination?.id != R.id.doctorSearchResultFragment) {
                navController.navigate(R.id.doctorSearchResultFragment)
            }
        }
    }
}

private fun SearchActivity.hasSearchFilters(): Boolean {
    // A filter list that was never set counts as no filters.
    val filters = viewModel.selectedFiltersLiveData.value ?: emptyList()
    return filters.isNotEmpty()
}
