/*
 * Runs as a coroutine body that searches company info suggestions for the key and passes each
 * emission to CompanyInfoCollector. The loading flag is posted first, so it is already set while
 * the search flow runs.
 */
package app.home2

import companyinfo.SearchCompanyInfoParams
import kotlinx.coroutines.CoroutineScope

class LoadingRequestCollector(
    private val key: String,
    private val viewModel: NavigationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.postValue(true)
        viewModel.searchCompanyInfoSuggestionUseCase.asFlow(
            SearchCompanyInfoParams(key)
        ).collect(CompanyInfoCollector(viewModel))
    }
}
