/*
 * Returns search categories through the repository's categoriesCache, so repeated executions
 * within five minutes reuse the stored list instead of reading the configuration again.
 */
package app.search2

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import kotlinx.coroutines.withContext
import result.Result2

class CategoriesUseCase(
    private val coroutinesDispatcherProvider: DispatcherProvider,
    private val searchConfigRepository: SearchConfigRepository
) : BaseUseCase<Unit, Result2<SearchCategoriesResponse?>>(coroutinesDispatcherProvider.ioDispatcher) {

    /** The categories cache, whose last value the screens show before a fetch ends. */
    val repository get() = searchConfigRepository.categoriesCache

    override suspend fun execute(parameters: Unit): Result2<SearchCategoriesResponse?> {
        // The call runs on the IO dispatcher, which is also given to BaseUseCase. CachedFetcher's
        // Mutex makes parallel executions run one after another.
        return withContext(coroutinesDispatcherProvider.ioDispatcher) {
            searchConfigRepository.categoriesCache.fetchCached()
        }
    }
}
