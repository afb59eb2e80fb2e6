/*
 * Loads PreConsultationViewModel for booking B-1 from a FakeHost whose session reply can be
 * switched. With a SessionInfo reply, the lobby publishes the Video channel in sessionLiveData.
 * After seekConsultationStatus(verified = true) it hands that same channel out in
 * eventVerifiedSuccess. With SessionIsNotReady it raises errorEvent on load and eventError on the
 * status check, while sessionLiveData and eventStartingConsultation stay null.
 */
package app.consultation.ui2

import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.consultation.DoctorProfile
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.core.model.consultation.SessionChannel
import com.galvara.core.model.consultation.SessionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.parameter.parametersOf
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** Join a consultation: the lobby loads the booking's session and offers its channel to start. */
class LobbyTest : ProgramTest() {

    /**
     * Start and end are epoch milliseconds 900000 apart, a 15-minute session, and the reply asks
     * for patient verification.
     */
    private var session = """{"__type":"GetPatientSessionInfo.SessionInfo","sessionInfo":{
        "sessionChannel":{"__type":"Video","sessionName":"room-1","sessionChatName":"chat-1","sessionToken":"tok"},
        "sessionStartTime":1714644000000,"sessionEndTime":1714644900000,"startingType":{"__type":"StartNow"},
        "isFacialVerified":false,"isRequiredPatientVerification":true}}"""
    private val host = FakeHost { call, _ ->
        if (call == "GET /v1/session/patient/B-1") 200 to session else 404 to "{}"
    }
    private val koin = startProgram(host)

    /**
     * The tests only wait after this returns, so the session load starts when the view model is
     * built.
     */
    private fun lobby() = koin.get<PreConsultationViewModel> {
        parametersOf(LobbyFragmentArgs(PreConsultationModel("B-1", "", "", ConsultationType.VIDEO, DoctorProfile("", "Dr Ann"))))
    }

    @Test
    fun theLobbyLoadsTheSessionAndAPassedFaceCheckStartsItsChannel() {
        val lobby = lobby()
        untilOnMain { lobby.sessionLiveData.value != null }
        val channel = (lobby.sessionLiveData.value as SessionInfo).sessionChannel
        // The Video type becomes ConsultationType.VIDEO, followed by session name, chat name and
        // token.
        assertEquals(SessionChannel(ConsultationType.VIDEO, "room-1", "chat-1", "tok"), channel)

        lobby.seekConsultationStatus(verified = true)
        untilOnMain { lobby.eventVerifiedSuccess.value != null }
        assertEquals(channel, lobby.eventVerifiedSuccess.value)
    }

    @Test
    fun aSessionNotReadyYetIsAnErrorAndNothingStarts() {
        // Set before lobby() so the first load already sees the not-ready reply.
        session = """{"__type":"GetPatientSessionInfo.SessionIsNotReady"}"""
        val lobby = lobby()
        untilOnMain { lobby.errorEvent.value != null }
        lobby.seekConsultationStatus(verified = false)
        untilOnMain { lobby.eventError.value != null }
        assertNull(lobby.sessionLiveData.value)
        assertNull(lobby.eventStartingConsultation.value)
    }
}
