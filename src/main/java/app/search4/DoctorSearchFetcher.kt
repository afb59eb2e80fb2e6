package app.search4

import com.galvara.core.model.search.SearchRequest

class DoctorSearchFetcher(
    private val repository: SearchRepositoryImpl,
    private val request: SearchRequest,
    private val page: Int,
    private val pageSize: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Forwards the whole request with page and pageSize unchanged.
        return repository.searchApi.searchDoctors(request, page, pageSize)
    }
}
