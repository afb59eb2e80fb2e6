/*
 * Returns search filters through filtersCache and exposes that cache's StateFlow, so observers see
 * each successful fetch.
 */
package app.search2

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import kotlinx.coroutines.withContext
import result.Result2

class FiltersUseCase(
    private val coroutinesDispatcherProvider: DispatcherProvider,
    private val searchConfigRepository: SearchConfigRepository
) : BaseUseCase<Unit, Result2<SearchFiltersResponse?>>(coroutinesDispatcherProvider.ioDispatcher) {

    /** The last filters fetched, null until a fetch succeeds. */
    val searchFilterChangedFlow get() = searchConfigRepository.filtersCache.cache

    override suspend fun execute(parameters: Unit): Result2<SearchFiltersResponse?> {
        // Runs the cached fetch on the IO dispatcher; a Failure from the fetch is returned
        // unchanged and does not replace the cached filters.
        return withContext(coroutinesDispatcherProvider.ioDispatcher) {
            searchConfigRepository.filtersCache.fetchCached()
        }
    }
}
