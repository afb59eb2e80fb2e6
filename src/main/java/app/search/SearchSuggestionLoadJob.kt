/*
 * Requests suggestions for the keyword, which may be null, and passes each emission to
 * SearchEmptyResultObserver.
 */
package app.search

import search.KeywordParam

suspend fun SearchViewModel.SearchSuggestionLoadJob(keyword: String?) {
    val flow = getSearchSuggestionUseCase.asFlow(KeywordParam(keyword))
    flow.collect(SearchEmptyResultObserver)
}
