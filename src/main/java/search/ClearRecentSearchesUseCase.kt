/*
 * Returns the stored recent search keywords as a list by delegating to the repository's
 * recent-search data source, run on the provider's IO dispatcher.
 */
package search

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.search3.DoctorSearchRepository
import result.Result2

class ClearRecentSearchesUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val searchRepository: DoctorSearchRepository,
) : BaseUseCase<Unit, List<String>>(coroutinesDispatcherProvider.ioDispatcher) {
  override suspend fun execute(params: Unit): Result2<List<String>> =
    searchRepository.recentSearchDataSource.loadRecentSearches()

}
