/*
 * Runs TokenRefreshInterceptor inside a real OkHttpClient against a BackendServer seeded with one
 * account holding refresh token r0. BackendRedirectInterceptor is added after it, and setUp
 * publishes the server's url in the backend.url system property. Tokens are read from and written
 * to PreferenceStore, and each test starts with an expired access token. The AppMessageQueue given
 * to the interceptor is the one the expiry test subscribes to.
 */
package app

import app.core.mapper.CoroutinesDispatcherProvider
import backend.BackendRedirectInterceptor
import backend.BackendServer
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.model.common.AppMessage
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Keep the session alive: a 401 refreshes the tokens once and retries, or reports the session expired. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenRefreshInterceptorTest {

    /**
     * The tests store r0 to get a refresh the server accepts and another value to get one it
     * rejects.
     */
    private val server = BackendServer(JsonParser.parseString(
        """{"users":[{"accountId":1,"userId":"u1","uid":7,"accessToken":"a0","refreshToken":"r0"}]}"""
    ).asJsonObject).start()
    private val queue = AppMessageQueue(CoroutinesDispatcherProvider())
    /**
     * One interceptor per test instance, sharing queue with the subscription in
     * aRejectedRefreshTokenExpiresTheSession.
     */
    private val interceptor = TokenRefreshInterceptor(TokenRepository(), NetworkClient(), queue)

    @Before
    fun setUp() {
        System.setProperty("backend.url", server.url)
        // Hawk is initialised before any PreferenceStore call, and the access token is reset so
        // every test begins with the same expired token that identity sends in its header.
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "expired")
    }

    @After
    fun tearDown() {
        // The property is cleared as well as the server stopped, so nothing after this test is
        // pointed at a stopped server.
        server.stop()
        System.clearProperty("backend.url")
    }

    /**
     * Each call builds a fresh client with the refresh interceptor ahead of the redirect and runs
     * the identity request synchronously; the returned response is the final one after any retry.
     */
    private fun identity(): Response =
        OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(BackendRedirectInterceptor()).build()
            .newCall(Request.Builder().url("https://iam-gatekeeper.api.prod.carebridge.example/v1/identity")
                .header("Authorization", "Bearer expired").build()).execute()

    @Test
    fun anExpiredTokenIsRefreshedStoredAndTheRequestRetried() {
        PreferenceStore.put("PREF_KEY_REFRESH_TOKEN", "r0")

        val answer = identity()

        assertEquals(200, answer.code)
        // The stored pair is exactly the one the server issued on refresh, replacing both old
        // tokens.
        assertEquals("access-1-1", PreferenceStore.getAccessToken())
        assertEquals("refresh-1-1", PreferenceStore.get<String?>("PREF_KEY_REFRESH_TOKEN", null))
    }

    @Test
    fun aRejectedRefreshTokenExpiresTheSession() {
        PreferenceStore.put("PREF_KEY_REFRESH_TOKEN", "unknown")

        assertEquals(401, identity().code)
        // A rejected refresh hands the 401 back and posts SessionExpired; withTimeout makes a
        // missing message fail after five seconds instead of hanging, and the stored token stays
        // unchanged.
        assertEquals(AppMessage.SessionExpired, runBlocking { withTimeout(5_000) { queue.subscribe().first() } })
        assertEquals("expired", PreferenceStore.getAccessToken())
    }

    @Test
    fun aWrongPinAndAMissingRefreshTokenAreNoExpiry() {
        PreferenceStore.put("PREF_KEY_REFRESH_TOKEN", "r0")
        // This second interceptor answers every request itself with a 401 carrying the message
        // wrong PIN, so the call never reaches the server; the unchanged token afterwards shows no
        // refreshed token was stored.
        val pin = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor { chain: Interceptor.Chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(401).message("wrong PIN")
                .body("".toResponseBody()).build()
        }.build().newCall(Request.Builder().url("https://api.clinic.example/account/pin").build()).execute()
        assertEquals(401, pin.code)
        assertEquals("expired", PreferenceStore.getAccessToken())

        // With no refresh token stored, the identity 401 is returned as it is and the access token
        // stays unchanged.
        PreferenceStore.put("PREF_KEY_REFRESH_TOKEN", null)
        assertEquals(401, identity().code)
        assertEquals("expired", PreferenceStore.getAccessToken())
    }
}
