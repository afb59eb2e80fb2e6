/*
 * Fetches search suggestions for the request's keyword from the repository on the IO dispatcher,
 * and returns the repository's result unchanged, typed as Result2<*>.
 */
package search

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.search3.DoctorSearchRepository
import result.Result2

class GetSearchSuggestionsUseCase constructor(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val searchRepository: DoctorSearchRepository,
) : BaseUseCase<KeywordRequestParam, List<String>>(coroutinesDispatcherProvider.ioDispatcher) {

  override suspend fun execute(params: KeywordRequestParam): Result2<*> =
    searchRepository.getSearchSuggestions(params.keyword)
}
