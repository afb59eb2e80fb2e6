/*
 * Runs four search requests through a shared RequestQueue. Each method wraps its arguments in a
 * fetcher built with this repository, submits it and turns the reply into a Result2 with toResult.
 * Every method maps failures the same way: a cancellation from the queue or an IOException becomes
 * a NetworkTimeOutException Failure, so callers see one error type for both.
 */
package app.search4

import app.toResult
import com.google.gson.JsonElement
import result.Result2
import app.coroutine.RequestQueue
import result.Failure
import com.galvara.core.api.SearchApi
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.search.SearchRequest
import com.galvara.core.model.search.SearchSuggestionRequest
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * searchApi stays public, and each fetcher is given this repository rather than the API itself.
 */
class SearchRepositoryImpl(
    val searchApi: SearchApi,
    private val networkQueue: RequestQueue,
) : HomeScreen {

    override suspend fun fetchSearchHistory(): Result2<JsonElement?> {
        return try {
            // No request arguments are sent; the fetcher gets only this repository.
            networkQueue.submit(PopularKeywordsFetcher(this)).toResult()
        } catch (e: CancellationException) {
            // A timed-out queue call and I/O errors both become the same timeout Failure; a
            // cancelled caller's own cancellation and any other exception propagate to the caller.
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun fetchSearchSuggestions(
        request: SearchSuggestionRequest,
    ): Result2<JsonElement?> {
        return try {
            networkQueue.submit(
                    SearchSuggestionFetcher(
                        this,
                        request,
                    ),
                ).toResult()
        } catch (e: CancellationException) {
            // This check must run before the Failure is built; without it, a cancelled caller
            // would get a result and keep running instead of stopping.
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            // Any IOException from the queue call, not only a timeout, is reported as a timeout.
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun searchPage(
        offset: Int,
        limit: Int,
        request: SearchRequest,
    ): Result2<JsonElement?> {
        return try {
            // offset and limit are passed through unchecked, so a negative or zero limit reaches
            // the fetcher as it is.
            networkQueue.submit(
                    DoctorSearchFetcher(
                        this,
                        request,
                        offset,
                        limit,
                    ),
                ).toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * page and keyword are passed as given, so an empty string is not rejected here; a missing
     * page token is sent empty.
     */
    override suspend fun fetchSearchDetail(
        page: Int,
        keyword: String,
        startAfter: String?,
    ): Result2<JsonElement?> {
        return try {
            // Unlike searchPage, this call takes a page number and a keyword directly rather than
            // a request object.
            networkQueue.submit(
                    DoctorDiscoveryFetcher(
                        this,
                        page,
                        keyword,
                        startAfter.orEmpty(),
                    ),
                ).toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }
}
