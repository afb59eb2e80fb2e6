package consent

import com.galvara.legal.ui.consent.ConsentsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.parameter.parametersOf
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** The consents a new user is asked to give: a group with none still ends the load with its (empty) list. */
class ConsentListTest : ProgramTest() {

    private val host = FakeHost { call, _ ->
        if (call.startsWith("GET /v1/consents?")) 200 to """{"__type":"GetConsentList.Success","data":[]}""" else 404 to "{}"
    }
    private val koin = startProgram(host)

    @Test
    fun anEmptyConsentListIsPostedAsAnEmptyList() {
        val page = koin.get<com.galvara.legal.ui.consent.ConsentViewModel> { parametersOf(ConsentsActivity.Source.REGISTRATION) }
        page.getConsents()
        untilOnMain { page.consentLiveData.value != null }
        assertEquals(emptyList<Any>(), page.consentLiveData.value)
    }
}
