/*
 * Loads article and banner JSON from HomeApi, sending every call through the shared RequestQueue
 * and turning the outcome into a Result2 with toResult. Both fetch methods handle errors the same
 * way, so callers get either the converted result or a Failure carrying NetworkTimeOutException.
 */
package app.home

import result.Failure
import result.Result2
import app.coroutine.RequestQueue
import app.toResult
import com.google.gson.JsonElement
import com.galvara.core.api.HomeApi
import com.galvara.core.model.exception.NetworkException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class HomeRepository(
    private val homeApi: HomeApi,
    private val networkQueue: RequestQueue,
) : HomeDataSource {
    // Failed and cancelled requests (the queue's time limit included) are reported as a timeout;
    // a cancellation of the calling coroutine itself is passed on to the caller
    override suspend fun fetchArticle(articleID: Int): Result2<JsonElement?> {
        return try {
            networkQueue.submit {
                homeApi.getArticle(articleID)
            }.toResult()
        } catch (e: CancellationException) {
            // Rethrows when the caller's own coroutine is cancelled, so only cancellations raised
            // inside the queue become a Failure.
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Uses the same queue, conversion and error mapping as fetchArticle, applied to the banners of
     * one zone.
     */
    override suspend fun fetchBanners(zoneIdentifier: Int): Result2<JsonElement?> {
        return try {
            networkQueue.submit {
                homeApi.getBanners(zoneIdentifier)
            }.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }
}
