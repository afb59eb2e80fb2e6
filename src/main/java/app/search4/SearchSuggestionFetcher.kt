/*
 * Defers a search suggestion call until invoked, sending only the keyword field of the request.
 */
package app.search4

import retrofit2.Response

import com.galvara.core.model.search.SearchSuggestionRequest

class SearchSuggestionFetcher(
    private val repository: SearchRepositoryImpl,
    private val request: SearchSuggestionRequest,
) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        return repository.searchApi.getSearchSuggestion(request.keyword)
    }
}
