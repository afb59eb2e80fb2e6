/*
 * Checks a PIN through LoginPinViewModel against a handler that answers only POST /account/pin.
 * Its status and body are held in a var, so a test can switch them between checks. setUp stores an
 * access token before the view model is resolved. Each check runs the coroutine to completion, and
 * the results then land in LiveData, which the test waits on from the main thread.
 */
package app.login.pin

import app.PreferenceStore
import com.weldalia.elrotra.model.login.CheckPinRequestModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** The health record's passcode: the PIN is checked with the session's token, and a refusal or a lock-out is told. */
class PasscodeCheckTest : ProgramTest() {

    private var reply = 200 to """{"data":{"createdAt":"2024-01-01","token":"short-1","user":"u-9"},"message":"ok","returnType":"Pin"}"""
    private val host = FakeHost { call, _ -> if (call == "POST /account/pin") reply else 404 to "{}" }
    private val koin = startProgram(host)
    private lateinit var screen: LoginPinViewModel

    /** The PIN screen's view model, its check over network/RetrofitProvider. */
    @Before
    fun setUp() {
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "acc-1")
        screen = koin.get()
    }

    /**
     * The same value goes in as both PIN and confirm PIN, and the request is form-encoded as
     * pin=…&confirmPin=….
     */
    private fun check(pin: String) = runBlocking { screen.checkPinCoroutine(CheckPinRequestModel(pin, pin)) }

    @Test
    fun anAcceptedPinKeepsTheShortLivedTokenForTheRecord() {
        check("123456")
        untilOnMain { screen.verifyPasscodeResult.value != null }

        assertEquals("short-1", screen.verifyPasscodeResult.value!!.data!!.token)
        // An accepted check also stores the returned token under the short-lived PIN token key.
        assertEquals("short-1", PreferenceStore.get<String?>("PREF_KEY_SHORT_LIVE_TOKEN_PIN", null))
        // The access token stored in setUp goes out as a bearer Authorization header.
        assertEquals(listOf("Bearer acc-1"), host.headers.single()["Authorization"])
        assertEquals("pin=123456&confirmPin=123456", host.calls.single().second)
    }

    @Test
    fun aWrongPinIsAnErrorAndTooManyTriesAlsoSayTheyAreLocked() {
        reply = 401 to "{}"
        check("000000")
        untilOnMain { screen.checkPinErrorMessage.value != null }
        // A 401 sets the error message to an empty string and leaves the rate-limit message null.
        assertEquals("", screen.checkPinErrorMessage.value)
        assertNull(screen.rateLimitMessage.value)

        reply = 429 to """{"message":"locked"}"""
        check("000000")
        untilOnMain { screen.rateLimitMessage.value != null }
        // After a 429, the error message and the rate-limit message hold the same value.
        assertEquals(screen.checkPinErrorMessage.value, screen.rateLimitMessage.value)
    }
}
