/*
 * Feeds every filter emission for this view model into a new SearchFilterObserver.
 */
package app.search

suspend fun SearchViewModel.SearchStateCollectJob() {
    getAppSearchFiltersUseCase.asFlow(Unit).collect(SearchFilterObserver(this))
}
