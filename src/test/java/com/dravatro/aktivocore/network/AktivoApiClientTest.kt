/*
 * Starts a JDK HttpServer on a free local port and points the SDK at it through the backend.url
 * system property, then issues badge summary requests through the API client. The server records
 * each request's headers and gunzipped body. The tests check the auth and language headers and the
 * body, and that with no active network the client fails with 503 before reaching the server.
 */
package com.dravatro.aktivocore.network

import android.content.Context
import android.net.ConnectivityManager
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.zip.GZIPInputStream
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The fitness SDK's API calls: the stored session token, the user's language and gzip bodies on each request; none offline. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AktivoApiClientTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Filled on the server's handler thread, one headers-and-body pair per request in arrival
     * order.
     */
    private val seen = mutableListOf<Pair<Headers, String>>()
    /**
     * Port 0 lets the OS pick a free port. The property is set from the bound address, so any
     * client built after this field is initialised reaches this server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            seen += exchange.requestHeaders to GZIPInputStream(exchange.requestBody).reader().readText()
            val answer = "{}".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }.also { System.setProperty("backend.url", "http://127.0.0.1:${it.address.port}") }

    @After
    fun tearDown() {
        // stop(0) closes at once without waiting for open exchanges. Clearing the property keeps
        // it from leaking into later tests in the same JVM.
        server.stop(0)
        System.clearProperty("backend.url")
    }

    /**
     * blockingGet makes the call synchronous, so each request has reached the server by the time
     * summary returns.
     */
    private fun summary() = AktivoApiClient(context).getGraphQLSourceClient()
        .getBadgeSummary("u1", """{"query":"q"}""".toRequestBody()).blockingGet()

    @Test
    fun eachRequestCarriesTheStoredTokenOnceAndAGzippedBody() {
        val repository = LocalRepositoryImpl(context)
        repository.putAccessToken("t1")
        repository.setUserLanguage("th")
        summary()
        // The token is changed between the two calls, and the second request must carry the new
        // value.
        repository.putAccessToken("t2")
        summary()

        val (headers, body) = seen[0]
        // A single-element list shows the header is sent once, not added twice.
        assertEquals(listOf("Bearer t1"), headers["Authorization"])
        assertEquals(listOf("th"), headers["Accept-Language"])
        assertEquals("""{"query":"q"}""", body)
        assertEquals(listOf("Bearer t2"), seen[1].first["Authorization"])
    }

    @Test
    fun offlineARequestIsA503AndNeverSent() {
        // Clearing the active network info makes the device look offline to the client.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        val failure = runCatching { summary() }.exceptionOrNull()

        // The 503 is produced on the device side, as the server's empty log confirms.
        assertEquals(503, (failure as HttpException).code())
        assertTrue(seen.isEmpty())
    }
}
