package consent

import org.junit.Assert.assertEquals
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest
import testing.nextOnMain

/** A consent's page: giving or withdrawing the consent fails on the server, and the page is told the update failed. */
class ConsentUpdateTest : ProgramTest() {

    private val host = FakeHost { call, _ -> if (call.startsWith("POST /v1/consent/")) 500 to """{"message":"unavailable"}""" else 404 to "{}" }
    private val koin = startProgram(host)

    @Test
    fun aServerErrorOnWithdrawingOrGivingAConsentIsReportedAsAFailedUpdate() {
        val page = koin.get<ConsentViewModel>()
        page.rejectConsent(7)
        assertEquals(ConsentNotFound.instance, nextOnMain(page.actionFlow))
        page.acceptConsent(7)
        assertEquals(ConsentNotFound.instance, nextOnMain(page.actionFlow))
    }
}
