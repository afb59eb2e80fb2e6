/*
 * Runs on the IO dispatcher and returns the repository's popular searches as they come. The result
 * is typed Result2<*>, so its contents are not checked against the declared output type.
 */
package search

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.search3.DoctorSearchRepository
import com.galvara.core.db.search.RecentSearchEntity
import result.Result2

class GetRecentSearchesUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val searchRepository: DoctorSearchRepository,
) : BaseUseCase<Unit, List<RecentSearchEntity>>(coroutinesDispatcherProvider.ioDispatcher) {
  override suspend fun execute(params: Unit): Result2<*> =
    searchRepository.getPopularSearches()

}
