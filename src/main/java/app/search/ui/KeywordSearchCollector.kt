/*
 * Wraps one keyword in SearchSuggestionParams, runs the view model's getSearchSuggestionUseCase
 * and passes every emitted value to a SearchSuggestionCollector, suspending until that flow ends.
 */
package app.search.ui

import app.search.domain.SearchSuggestionParams

class KeywordSearchCollector(
    private val viewModel: SearchViewModel,
    private val keyword: String
) {
    suspend fun collectSuggestions() {
        val params = SearchSuggestionParams(keyword)
        viewModel.getSearchSuggestionUseCase
            .execute(params)
            .collect(
                SearchSuggestionCollector(viewModel)
            )
    }
}
