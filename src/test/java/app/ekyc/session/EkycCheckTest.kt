package app.ekyc.session

import com.galvara.core.model.ekyc.EKYCPayload
import ekyc.EKYCSessionFinished
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest
import testing.nextOnMain

/** Verify identity with eKYC: a verified user is done, another is sent to the eKYC session the service opens. */
class EkycCheckTest : ProgramTest() {

    private var reply = """{"__type":"kycCompleted"}"""
    private val host = FakeHost { call, _ -> if (call == "GET /ekyc/v1/perform-kyc") 200 to reply else 404 to "{}" }
    private val koin = startProgram(host)

    /** The eKYC screen's view model from di/AuthDefinitions.kt; it checks on creation. */
    private fun nextStep(): Any = nextOnMain(koin.get<EKYCCompletionViewModel>().actionFlow)

    @Test
    fun aCompletedCheckFinishesAndARequiredOneOpensTheSession() {
        assertEquals(EKYCSessionFinished, nextStep())

        reply = """{"__type":"kycNeeded","session_id":"k-1","session_url":"https://ekyc.example/s/k-1"}"""
        assertEquals(StartEKYCSession(EKYCPayload("k-1", "https://ekyc.example/s/k-1")), nextStep())
    }
}
