/*
 * Runs against a BackendServer built from settings and chains the lobby and chat view models. With
 * the seeded access token stored, PreConsultationViewModel loads booking BK-7001's session, and
 * its channel is handed to ChatFragmentViewModel. The test waits until that conversation is joined
 * under the session's chat name. It then sends a blank message and a padded one, and posts the
 * doctor's reply through the server's doctor route. Finally it checks both the conversation's
 * messages and the chat's own message list.
 */
package app.consultation.ui2

import app.PreferenceStore
import backend.BackendServer
import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.consultation.DoctorProfile
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.core.model.consultation.SessionInfo
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.parameter.parametersOf
import testing.ProgramTest
import testing.untilOnMain

/**
 * Chat with the doctor: with the session of the seeded booking, the chat joins the session's conversation
 * on the stand-in's service, sends trimmed text (never blank text), and the doctor's reply comes in.
 */
class ChatTest : ProgramTest() {

    private val server = BackendServer.fromSettings().start()
    private val koin = startProgram(server)

    /**
     * getLastMessages answers through a callback; whatever has arrived when the method returns is
     * given back, possibly an empty list, so callers poll it with untilOnMain.
     */
    private fun Conversation.messages(): List<Message> {
        var messages = emptyList<Message>()
        getLastMessages(100) { messages = it }
        return messages
    }

    /** The doctor writes [text] in the booking's chat (the stand-in's route that plays the doctor). */
    private fun doctorWrites(text: String) {
        // Posts the text as a JSON body to the server's doctor route for BK-7001 and requires a
        // 200.
        val connection = URL("${server.url}/doctor/consultations/BK-7001/messages").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"text":"$text"}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun theChatJoinsTheSessionsConversationSendsTrimmedTextAndHearsTheDoctor() {
        // The token is stored before any view model is created, so every call made for the patient
        // carries it.
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")
        val lobby = koin.get<PreConsultationViewModel> {
            parametersOf(LobbyFragmentArgs(PreConsultationModel("BK-7001", "", "", ConsultationType.VIDEO, DoctorProfile("", "Dr. Somsak Wong"))))
        }
        untilOnMain { lobby.sessionLiveData.value != null }
        val session = (lobby.sessionLiveData.value as SessionInfo).sessionChannel
        val chat = koin.get<ChatFragmentViewModel> {
            parametersOf(ChatFragmentArgs(ConsultationDataModel("BK-7001", "", "", DoctorProfile("", "Dr. Somsak Wong"), session)))
        }
        untilOnMain { chat.chatManager.conversation?.status == Conversation.ConversationStatus.JOINED }
        val conversation = chat.chatManager.conversation!!
        assertEquals(session.sessionChatName, conversation.uniqueName)

        // Exactly two messages later, the first being hello doctor unpadded, shows the blank send
        // was dropped and the other was trimmed.
        chat.sendMessage("   ")
        chat.sendMessage("  hello doctor ")
        // Waiting for the patient's message first fixes the order, so the doctor's reply is
        // second.
        untilOnMain { conversation.messages().isNotEmpty() }
        doctorWrites("Please show me your arm.")
        untilOnMain { conversation.messages().size == 2 }
        assertEquals(listOf("patient-1001" to "hello doctor", "doctor-203" to "Please show me your arm."),
            conversation.messages().map { it.author to it.body })
        // Both reach the chat's list, the doctor's as incoming.
        untilOnMain { chat.messageLiveData.value?.size == 2 }
        assertEquals(listOf("hello doctor", "Please show me your arm."),
            chat.messageLiveData.value!!.map { (it as com.galvara.consultation.model.MessageItemUIModel.TextMessageItem).body })
    }
}
