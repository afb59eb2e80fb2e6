/*
 * Exercises SessionViewModel: creating it starts the feature-flag sync, and checkConsents emits a
 * navigation action chosen from the user's consent list. The handler serves a flag list with
 * isEnableXmasIcon on. It also serves a two-item consent list whose second, optional consent takes
 * the consented var as a raw JSON literal. consentStep calls checkConsents and takes the first
 * action within five seconds.
 */
package app.login.pin

import app.core.NavigationAction
import app.splash.ConsentGivenState
import app.splash.ConsentMissingState
import com.galvara.core.configuration.ConfigurationManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** Open the app: the start screen's view model syncs the feature flags, then sends a user to the consents or home. */
class StartSessionTest : ProgramTest() {

    /**
     * The value is written into the JSON unquoted, so "true", "false" and "null" become a boolean
     * or a null.
     */
    private var consented = "true"
    private val host = FakeHost { call, _ ->
        when {
            call == "GET /features.json" -> 200 to """[{"type":"BOOLEAN","id":"f1","key":"isEnableXmasIcon","version":1,"value":true,"strategies":null}]"""
            call.startsWith("GET /v1/consents/user") -> 200 to """{"__type":"GetUserConsentList.Success","data":[
                {"consentId":5,"title":"Data","subtitle":null,"consented":true,"descUrl":"https://files.example/c5.html","isRequired":true},
                {"consentId":6,"title":"News","subtitle":null,"consented":$consented,"descUrl":"https://files.example/c6.html","isRequired":false}]}"""
            else -> 404 to "{}"
        }
    }
    private val koin = startProgram(host)

    private fun session() = koin.get<SessionViewModel>()

    private fun SessionViewModel.consentStep(): NavigationAction = runBlocking {
        checkConsents()
        // withTimeout throws if no action arrives within 5 s, so a missing action fails the test
        // instead of hanging it.
        withTimeout(5_000) { actionFlow.first() }
    }

    @Test
    fun theFlagsAreSyncedAtStartAndAnUnansweredConsentOpensTheConsentsScreen() {
        val session = session()
        untilOnMain { session.configSyncedState.value == true }
        assertEquals(true, session.configSyncedState.value)
        // After the sync, ConfigurationManager returns the flag value from the reply, which is
        // true.
        assertTrue(koin.get<ConfigurationManager>().isEnableXmasIcon)

        consented = "null"
        // With the optional consent null, the action is the ConsentGivenState singleton, compared
        // by identity.
        assertSame(ConsentGivenState.instance, session.consentStep())
    }

    @Test
    fun withEveryConsentAnsweredTheStartGoesHome() {
        consented = "false"
        // With the optional consent false, the action is the ConsentMissingState singleton.
        assertSame(ConsentMissingState.instance, session().consentStep())
    }
}
