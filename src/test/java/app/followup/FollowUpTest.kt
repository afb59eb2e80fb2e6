/*
 * Loads a follow-up's payment summary through the follow-up view model, built from Koin for id
 * F-1. The handler answers only the flags and the confirm call for F-1 with isSelfPaid=true. The
 * reply body is a var that the handler reads on each call, so a test can swap it before screen()
 * resolves the model. screen() waits until the UI state stops loading, and the test then reads
 * either the summary or the error.
 */
package app.followup

import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.appointment.DoctorConsultationChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.parameter.parametersOf
import testing.FakeHost
import testing.ProgramTest
import testing.synced
import testing.untilOnMain

/** Pay a follow-up appointment: the follow-up's summary is loaded when its screen opens, or an error is shown. */
class FollowUpTest : ProgramTest() {

    /**
     * The __type tag picks the reply case, and uiInfo holds the fields the summary maps, with the
     * doctor's name given per language.
     */
    private var reply = """{"__type":"CreateConfirmFollowUpPaymentSummary.FollowUpDetails","paymentSummaryToken":"pst-2","uiInfo":{
        "consultationStartTime":1700000000,"consultationDurationSecond":900,"consultationChannel":"VIDEO","additionalPatientNote":null,
        "doctorProfile":{"doctorName":{"en":"Dr Ann","th":"หมอแอน"},"doctorImageUrl":"https://files.example/d.png"},
        "itemName":"Follow-up","consultationFee":250.0,"bookingId":"B-8"}}"""
    private val host = FakeHost { call, _ ->
        when (call) {
            "GET /features.json" -> 200 to """[{"type":"BOOLEAN","id":"f1","key":"isNewDoctorApp","version":1,"value":false,"strategies":null}]"""
            "POST /api/follow-up/v1/payment-summary/F-1/confirm?isSelfPaid=true" -> 200 to reply
            else -> 404 to "{}"
        }
    }
    private val koin = startProgram(host).also { assertTrue(it.get<ConfigurationManager>().synced()) }

    /** The follow-up screen's view model as di/ConsultationDefinitions.kt builds it for follow-up F-1. */
    private fun screen() = koin.get<FollowUpViewModel> { parametersOf("F-1") }
        .also { model -> untilOnMain { !model.uiState.value.isLoading } }

    @Test
    fun theSummaryShowsTheFollowUpToPayWithTheDoctorInTheUsersLanguage() {
        val summary = screen().uiState.value.summary!!
        assertEquals("B-8", summary.bookingId)
        assertEquals("pst-2", summary.paymentSummaryToken)
        assertEquals(DoctorConsultationChannel.VIDEO, summary.consultationChannel)
        // Of the name map's two entries, the en one, "Dr Ann", is the name the summary holds.
        assertEquals("Dr Ann", summary.doctorProfile.doctorName)
        // consultationStartTime arrives in seconds (1700000000) and the summary's Date holds
        // milliseconds, so the value is multiplied by 1000 to give 1_700_000_000_000.
        assertEquals(1_700_000_000_000L, summary.consultationDate.time)
    }

    @Test
    fun anExpiredFollowUpIsAnError() {
        // This is set before screen() runs, so the first confirm call already returns the expired
        // case.
        reply = """{"__type":"CreateConfirmFollowUpPaymentSummary.FollowUpIsExpired"}"""
        val state = screen().uiState.value
        assertNull(state.summary)
        // An expired follow-up leaves no summary and puts the literal "error" into the state's
        // message.
        assertEquals("error", state.errorMessage)
    }
}
