package app.activeplans

import org.junit.Assert.assertEquals
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest
import testing.nextOnMain

/** The fitness landing's sign-in: the member's Aktivo auth data is fetched and the sign-in runs for its member id and start page; a failed sign-in runs again on auth data fetched anew. */
class AktivoSignInTest : ProgramTest() {

    private val host = FakeHost { call, _ ->
        if (call == "POST /fit/aktivo/auth") 200 to """{"__type":"Success","bearerToken":"b-1","refreshToken":"r-1","memberId":"M-7"}"""
        else 404 to "{}"
    }

    @Test
    fun theSignInRunsForTheFetchedMember() {
        val koin = startProgram(host)
        val landing = koin.get<AuthAktivoViewModel>()
        landing.setStartDetail("challenges")
        assertEquals(AuthAttemptState("M-7", "challenges"), nextOnMain(landing.actionFlow))
    }

    @Test
    fun aFailedSignInRunsAgainOnFreshAuthData() {
        val koin = startProgram(host)
        val landing = koin.get<AuthAktivoViewModel>()
        val first = nextOnMain(landing.actionFlow) as AuthAttemptState
        landing.retry(first)
        assertEquals(AuthAttemptState("M-7", "dashboard", 1), nextOnMain(landing.actionFlow))
        assertEquals(2, host.calls.count { it.first == "POST /fit/aktivo/auth" })
    }
}
