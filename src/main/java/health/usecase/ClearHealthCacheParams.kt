package health.usecase

/**
 * [clearCache] drops the cached Aktivo sign-in first, so the fetch asks the backend again.
 */
data class ClearHealthCacheParams(val clearCache: Boolean)
