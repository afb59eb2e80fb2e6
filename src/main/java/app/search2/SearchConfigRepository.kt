package app.search2

import app.data.content.ContentSource

class SearchConfigRepository(
    appConfigDataSource: ContentSource
) {
    /**
     * Each cache has its own lock and timestamp, so categories and filters expire independently.
     */
    val categoriesCache = CachedFetcher(
        fetcher = appConfigDataSource::getSearchCategories,
        transform = { it.toResponse() },
        clock = System::currentTimeMillis
    )

    val filtersCache = CachedFetcher(
        fetcher = appConfigDataSource::getSearchFilters,
        transform = { it.toResponse() },
        clock = System::currentTimeMillis
    )
}
