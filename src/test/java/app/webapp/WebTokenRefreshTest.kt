/*
 * Starts the program against an in-process backend seeded with one user and drives the web token
 * refresh from a stored refresh token. Each test writes the refresh token into the preference
 * store before it runs the collector. The outcome shows up on one of two channels: a refreshed
 * token arrives on the view model's action flow, while a refused one surfaces on the app message
 * queue.
 */
package app.webapp

import app.PreferenceStore
import backend.BackendServer
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.model.common.AppMessage
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.ProgramTest

/** Web services inside the app: a page that asks for a fresh token gets one, or the session ends. */
class WebTokenRefreshTest : ProgramTest() {

    /**
     * The seeded user's refresh token is r0, which is what the first test stores.
     */
    private val server = BackendServer(JsonParser.parseString(
        """{"users":[{"accountId":4,"userId":"u4","uid":4,"accessToken":"a0","refreshToken":"r0"}]}"""
    ).asJsonObject).start()
    private val koin = startProgram(server)
    private val viewModel = koin.get<RefreshTokenViewModel>()

    @Test
    fun theStoredRefreshTokenBuysTheNewTokenTheWebPageGets() = runBlocking {
        PreferenceStore.put("PREF_KEY_REFRESH_TOKEN", "r0")

        BearerTokenCollector(viewModel)()

        // first skips any other actions emitted before the RefreshTokenAction. withTimeout makes a
        // missing action fail after five seconds rather than hang the test.
        assertEquals(RefreshTokenAction("access-4-1"), withTimeout(5_000) { viewModel.actionFlow.first { it is RefreshTokenAction } })
    }

    @Test
    fun aRefusedRefreshTokenEndsTheSession() = runBlocking {
        // 'stale' matches no seeded refresh token, so the backend has nothing to exchange it for.
        PreferenceStore.put("PREF_KEY_REFRESH_TOKEN", "stale")

        BearerTokenCollector(viewModel)()

        // The end of the session is read as the first message on the app-wide queue, not on the
        // view model's flow.
        assertEquals(AppMessage.SessionExpired, withTimeout(5_000) { koin.get<AppMessageQueue>().subscribe().first() })
    }
}
