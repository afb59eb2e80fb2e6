package app.search4

import com.galvara.core.model.search.SearchSuggestionRequest

class SearchSuggestionFetcher(
    private val repository: SearchRepositoryImpl,
    private val request: SearchSuggestionRequest,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Only request.keyword is passed to the suggestion call.
        return repository.searchApi.getSearchSuggestion(request.keyword)
    }
}
