package app.search2

import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.Filter
import com.galvara.core.configuration.model.SearchByCategoryConfiguration
import result.Success

/** Search categories and filters as the app configuration lists them. */
typealias SearchCategoriesResponse = List<SearchByCategoryConfiguration>
typealias SearchFiltersResponse = List<Filter>

/**
 * The back office's search collections are not in this tree: categories and filters come from the
 * app configuration that ConfigurationManager keeps in step with the remote feature store.
 */
class SearchConfigRepository(
    configurationManager: ConfigurationManager
) {
    /**
     * Each cache has its own lock and timestamp, so categories and filters expire independently.
     */
    val categoriesCache = CachedFetcher(
        fetcher = { Success(configurationManager.searchCategories.asList()) },
        transform = { it },
        clock = System::currentTimeMillis
    )

    val filtersCache = CachedFetcher(
        fetcher = { Success(configurationManager.searchFiltersConfiguration) },
        transform = { it },
        clock = System::currentTimeMillis
    )
}
