/*
 * Defers a doctor search call with the given request, page number and page size until invoked,
 * returning the raw Retrofit response.
 */
package app.search4

import retrofit2.Response

import com.galvara.core.model.search.SearchRequest

class DoctorSearchFetcher(
    private val repository: SearchRepositoryImpl,
    private val request: SearchRequest,
    private val page: Int,
    private val pageSize: Int,
) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        return repository.searchApi.searchDoctors(request, page, pageSize)
    }
}
