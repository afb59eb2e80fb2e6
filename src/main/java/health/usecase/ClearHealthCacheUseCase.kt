/*
 * Optionally clears the repository's cached health value, then fetches it and returns whatever the
 * fetch gives. When clearCache is false, the fetch runs against the existing cache.
 */
package health.usecase

import healthdata.ProgramUseCases
import app.core.mapper.DispatcherProvider
import app.core.mapper.BaseUseCase

class ClearHealthCacheUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val healthRepository: ProgramUseCases
) : BaseUseCase<ClearHealthCacheParams, Any>(coroutinesDispatcherProvider.dispatcher) {
    override suspend fun execute(params: ClearHealthCacheParams): Any {
        val healthCache = healthRepository.healthCache
        if (params.clearCache) {
            // Drop the cached value so the following fetch loads it again
            val cacheHolder = healthCache.cache
            // Writing under the cache holder's lock keeps the reset from interleaving with any
            // other code that synchronizes on the same holder.
            synchronized(cacheHolder) {
                cacheHolder.cachedValue = null
            }
        }
        return healthCache.fetch()
    }
}
