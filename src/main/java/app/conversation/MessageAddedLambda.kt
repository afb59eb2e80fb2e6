/*
 * Converts one new SDK message and emits it as a MessageAdded event; skipped when no listener
 * exists.
 */
package app.conversation

import com.galvara.consultation.model.ConversationEvent
import com.twilio.conversations.Message

suspend fun ChatConversationManager.addMessage(message: Message) {
     conversationEventListener?.let { callback ->
        callback(ConversationEvent.MessageAdded(message.convert()))
    }
}
