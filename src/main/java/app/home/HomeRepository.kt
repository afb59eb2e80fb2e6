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

/**
 * Every API call goes through networkQueue, and toResult converts the response, so the queue sees
 * each request made from here.
 */
class HomeRepository(
    private val homeApi: HomeApi,
    private val networkQueue: RequestQueue,
) : HomeDataSource {
    // Cancelled and failed requests are both reported as a timeout
    override suspend fun fetchArticle(articleID: Int): Result2<JsonElement?> {
        return try {
            networkQueue.submit {
                homeApi.getArticle(articleID)
            }.toResult()
        } catch (e: CancellationException) {
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Uses the same error mapping as fetchArticle. Any exception other than IOException or
     * CancellationException reaches the caller.
     */
    override suspend fun fetchBanners(zoneIdentifier: Int): Result2<JsonElement?> {
        return try {
            networkQueue.submit {
                homeApi.getBanners(zoneIdentifier)
            }.toResult()
        } catch (e: CancellationException) {
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }
}
