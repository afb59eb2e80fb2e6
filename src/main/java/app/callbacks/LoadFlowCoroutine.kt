/*
 * Sets loadingState to true, runs the suggestion search for query and collects its result into
 * CompanyInfoCollector.
 */
package app.callbacks

import app.usecase.SuggestionQuery

suspend fun LoadFlowCoroutine(viewModel: NavigationViewModel, query: String) {
    viewModel.loadingState.postValue(true)
    val result = viewModel.searchCompanyInfoSuggestionUseCase.execute(SuggestionQuery(query))
    result.collect(CompanyInfoCollector(viewModel))
}
