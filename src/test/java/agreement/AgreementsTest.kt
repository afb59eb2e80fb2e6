/*
 * Each test starts a backend seeded with terms, a privacy policy, one page body and three
 * consents, and wires a program to it. The terms tests expect the version together with the page
 * text on two reads, and a failure when the terms point at a path with no page. The consent test
 * lists one group's consents in order and expects the not-found error for a group that has none.
 */
package agreement

import app.consent.ConsentListRequest
import app.consent.GetConsentListUseCase
import backend.BackendServer
import com.galvara.core.model.Result
import com.galvara.core.model.consent.ConsentData
import com.galvara.core.model.consent.ConsentListException
import com.galvara.core.model.tnc.Agreement
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Failure
import result.Success
import testing.ProgramTest

/** Terms and consents: the latest terms' text as the register screens read it, and a consent group's list. */
class AgreementsTest : ProgramTest() {

    /**
     * start also replaces koin, which is lateinit, so each test must call start before it reads
     * koin.
     */
    private fun start(termsPage: String) = BackendServer(JsonParser.parseString("""{
        "agreements":{"termsAndConditions":{"version":3,"termsUrl":"https://files.example/terms.html"},
                      "privacyPolicy":{"version":2,"policyUrl":"https://files.example/policy.html"}},
        "documents":{"$termsPage":"<p>Terms v3</p>"},
        "consents":[{"consentId":5,"consentGroupId":1,"title":"Marketing","descUrl":"https://files.example/c5.html","isRequired":false},
                    {"consentId":6,"consentGroupId":1,"title":"Data","subTitle":"needed","descUrl":"https://files.example/c6.html","isRequired":true},
                    {"consentId":7,"consentGroupId":2,"title":"Other","descUrl":"https://files.example/c7.html","isRequired":false}]}""").asJsonObject).start().also { koin = startProgram(it) }

    private lateinit var koin: org.koin.core.Koin

    @Test
    fun theLatestTermsUrlIsStoredAndItsPageReadAsTheText() = runBlocking {
        start("/terms.html")
        val terms = koin.get<GetTermAndConditionUseCase>()
        assertEquals(Agreement(3, "<p>Terms v3</p>"), (terms.fetch() as Success).value)
        // A second screen reads the stored URL again.
        assertEquals(Agreement(3, "<p>Terms v3</p>"), (koin.get<GetTermAndConditionUseCase>().fetch() as Success).value)
    }

    @Test
    fun aTermsPageThatCannotBeReadIsAFailure() = runBlocking {
        // The page is stored under /moved.html while the terms point at /terms.html, so reading
        // the text fails.
        start("/moved.html")
        assertTrue(koin.get<GetTermAndConditionUseCase>().fetch() is Failure)
    }

    @Test
    fun aConsentGroupListsItsOwnConsentsAndAnEmptyGroupIsNotFound() = runBlocking {
        start("/terms.html")
        val consents = koin.get<GetConsentListUseCase>()

        val group = (consents(ConsentListRequest(1)) as Result.Success<List<ConsentData>>).data
        // Group 1 holds consents 5 and 6 in their listed order; consent 7 belongs to group 2 and
        // is left out.
        assertEquals(listOf(5, 6), group.map { it.consentId })
        assertEquals(listOf(false, true), group.map { it.isRequired })

        // Group 9 has no consents, and this comes back as the shared not-found exception object,
        // which is checked by identity.
        assertSame(ConsentListException.ConsentListNotFoundException, (consents(ConsentListRequest(9)) as Result.Error).exception)
    }
}
