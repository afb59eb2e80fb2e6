/*
 * Checks the two layers under the app's API calls. RequestQueue.submit runs the blocks it is given
 * one at a time, and a block's exception reaches only the caller that submitted it. toResult turns
 * a Retrofit Response into Success or Failure, giving a null body and each tested error status its
 * own NetworkException subtype.
 */
package app

import app.core.mapper.CoroutinesDispatcherProvider
import app.coroutine.RequestQueue
import com.galvara.core.model.exception.NetworkException
import com.google.gson.JsonObject
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Failure
import result.Success
import retrofit2.Response

/** What every API call of the jobs rests on: the request queue, and how a reply becomes a result. */
class NetworkResultTest {

    @Test
    fun theQueueRunsOneRequestAtATimeAndAFailedOneFailsOnlyItsCaller() = runBlocking {
        val queue = RequestQueue(CoroutinesDispatcherProvider())
        val running = AtomicInteger()
        val most = AtomicInteger()

        // The failing block goes first, so the three later blocks show the queue still takes work
        // after a throw; runCatching keeps the IOException inside the test.
        val failed = runCatching { queue.submit { throw IOException("offline") } }
        assertTrue(failed.exceptionOrNull() is IOException)

        val replies = (1..3).map { n ->
            async {
                queue.submit {
                    // running counts blocks inside the queue at the same moment and most keeps the
                    // highest count seen; in a serial queue each block lifts running from 0 to 1,
                    // so most ends at 1, and delay(20) leaves room for an overlap to show.
                    most.accumulateAndGet(running.incrementAndGet(), ::maxOf)
                    delay(20)
                    running.decrementAndGet()
                    Response.success(JsonObject().apply { addProperty("n", n) })
                }
            }
        }.awaitAll()

        // awaitAll keeps the order of the list it is given, so 1, 2, 3 shows each caller got its
        // own block's reply.
        assertEquals(listOf(1, 2, 3), replies.map { (it.body() as JsonObject)["n"].asInt })
        assertEquals(1, most.get())
    }

    /**
     * The cast to Failure throws, failing the test, if an error status ever came back as Success.
     */
    private fun error(code: Int) = (Response.error<Any>(code, "busy".toResponseBody()).toResult() as Failure).exception

    @Test
    fun eachKindOfFailedReplyIsItsOwnFailure() {
        assertEquals(JsonObject(), (Response.success(JsonObject()).toResult() as Success).value)
        assertTrue((Response.success<Any>(null).toResult() as Failure).exception is NetworkException.EmptyBodyException)

        assertTrue(error(404) is NetworkException.ClientErrorException)
        // 429 gets its own type apart from the 404 client error, and 504 keeps the raw body text.
        assertTrue(error(429) is NetworkException.RateLimitErrorException)
        assertEquals("busy", (error(504) as NetworkException.GatewayTimeOutException).errorBody)
        assertTrue(error(503) is NetworkException.ServerErrorException)
    }
}
