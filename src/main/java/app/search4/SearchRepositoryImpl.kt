package app.search4

import app.ResponseMapper
import app.coroutine.RequestQueue
import result.Failure
import com.galvara.core.api.SearchApi
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.search.SearchRequest
import com.galvara.core.model.search.SearchSuggestionRequest
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Every call goes through networkQueue, and the reply is turned into a Result by
 * ResponseMapper.toResult.
 */
class SearchRepositoryImpl(
    val searchApi: SearchApi,
    private val networkQueue: RequestQueue,
) : PlacesClient2 {

    override suspend fun fetchSearchHistory(): Result<PopularKeywordsResponse> {
        return try {
            ResponseMapper.toResult(
                networkQueue.submit(PopularKeywordsFetcher(this)),
            )
        } catch (e: CancellationException) {
            // Cancellation and I/O errors both become the same timeout Failure, so callers cannot
            // tell them apart. Any other exception propagates to the caller.
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun fetchSearchSuggestions(
        request: SearchSuggestionRequest,
    ): Result<SearchSuggestionResponse> {
        return try {
            ResponseMapper.toResult(
                networkQueue.submit(
                    SearchSuggestionFetcher(
                        this,
                        request,
                    ),
                ),
            )
        } catch (e: CancellationException) {
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * offset and limit are passed to the fetcher as given. No range or sign check happens here.
     */
    override suspend fun searchPage(
        offset: Int,
        limit: Int,
        request: SearchRequest,
    ): Result<SearchResponse> {
        return try {
            ResponseMapper.toResult(
                networkQueue.submit(
                    DoctorSearchFetcher(
                        this,
                        request,
                        offset,
                        limit,
                    ),
                ),
            )
        } catch (e: CancellationException) {
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * docSlug and specialties are passed as given, so an empty string is not rejected here.
     */
    override suspend fun fetchSearchDetail(
        scoreVersion: Int,
        docSlug: String,
        specialties: String,
    ): Result<SearchDoctorDetailResponse> {
        return try {
            ResponseMapper.toResult(
                networkQueue.submit(
                    DoctorDiscoveryFetcher(
                        this,
                        scoreVersion,
                        docSlug,
                        specialties,
                    ),
                ),
            )
        } catch (e: CancellationException) {
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }
}
