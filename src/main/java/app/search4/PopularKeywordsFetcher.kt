/*
 * Defers the popular search keywords request until invoked, returning the raw Retrofit response.
 */
package app.search4

import retrofit2.Response

class PopularKeywordsFetcher(
    private val repository: SearchRepositoryImpl,
) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        return repository.searchApi.getPopularSearchKeywords()
    }
}
