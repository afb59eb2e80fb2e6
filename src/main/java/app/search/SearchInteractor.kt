/*
 * Runs the three search requests, covering popular searches, suggestions for a query and paged
 * doctor results. Each one casts searchDataSource to SearchApi2, calls the matching endpoint and
 * passes the raw response to its own handler, which shapes the result. If searchDataSource is not
 * a SearchApi2, each call throws ClassCastException.
 */
package app.search

import app.network.ApiConfig
import app.network.AuthInterceptor
import app.network.HttpClient
import app.network.SearchApi2
import app.search.handler.PopularSearchListResponseHandler
import app.search.handler.SearchDoctorPageResponseHandler
import app.search.handler.SearchSuggestionParser
import com.galvara.core.model.search.SearchRequest
import com.galvara.core.model.search.SearchSuggestionRequest

class SearchInteractor(
    val searchConfigurationDataSource: HttpClient,
    val searchDataSource: ApiConfig,
    val recentSearchDataSource: AuthInterceptor,
    val popularSearchListResponseHandler: PopularSearchListResponseHandler,
    val searchSuggestionResponseHandler: SearchSuggestionParser,
    val searchDoctorPageResponseHandler: SearchDoctorPageResponseHandler
) {

    suspend fun fetchPopularSearches() =

        popularSearchListResponseHandler
            .handle((searchDataSource as SearchApi2).getPopularSearches())


    /**
     * The query is wrapped in a SearchSuggestionRequest unchanged, with no trimming or length
     * check.
     */
    suspend fun fetchSuggestions(
        query: String
    ) =

        searchSuggestionResponseHandler
            .handle(
                (searchDataSource as SearchApi2).getSuggestions(
                    SearchSuggestionRequest(query)
                )
            )

    /**
     * page, size and request are forwarded as named arguments to searchDoctors without checks, so
     * their range rules are the API's.
     */
    suspend fun searchDoctors(
        page: Int,
        size: Int,
        request: SearchRequest
    ) =

        searchDoctorPageResponseHandler
            .handle(
                (searchDataSource as SearchApi2).searchDoctors(
                    page = page,
                    size = size,
                    request = request
                )
            )
}
