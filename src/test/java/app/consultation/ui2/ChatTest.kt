package app.consultation.ui2

import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.consultation.DoctorProfile
import com.galvara.core.model.consultation.SessionChannel
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.parameter.parametersOf
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** J23, chat with the doctor: the chat opens with the session's token, joins the session's conversation and sends trimmed text, never blank text. */
class ChatTest : ProgramTest() {

    private val koin = startProgram(FakeHost { _, _ -> 404 to "{}" })

    private fun Conversation.sent(): List<Message> {
        var messages = emptyList<Message>()
        getLastMessages(100) { messages = it }
        return messages
    }

    @Test
    fun theChatJoinsTheSessionsConversationAndSendsTrimmedText() {
        val chatName = "chat-" + UUID.randomUUID()
        val session = SessionChannel(ConsultationType.CHAT, null, chatName, "token-1")
        val chat = koin.get<ChatFragmentViewModel> {
            parametersOf(ChatFragmentArgs(ConsultationDataModel("B-1", "", "", DoctorProfile("", "Dr Ann"), session)))
        }
        untilOnMain { chat.chatManager.conversation != null }
        val conversation = chat.chatManager.conversation!!
        assertEquals(chatName to Conversation.ConversationStatus.JOINED, conversation.uniqueName to conversation.status)
        // The stand-in client names its user by the access token it was created with.
        assertEquals("token-1", chat.chatManager.client!!.myUser.identity)

        chat.sendMessage("   ")
        chat.sendMessage("  hello doctor ")
        untilOnMain { conversation.sent().isNotEmpty() }
        assertEquals(listOf("hello doctor"), conversation.sent().map { it.body })
    }
}
