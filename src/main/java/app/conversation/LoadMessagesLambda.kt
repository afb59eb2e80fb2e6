/*
 * Converts a batch of SDK messages and hands them to the manager's listener as one MessagesLoaded
 * event, doing nothing when no listener is set.
 */
package app.conversation

import com.galvara.consultation.model.ConversationEvent
import com.twilio.conversations.Message

suspend fun ChatConversationManager.loadMessages(messages: List<Message>) {
     conversationEventListener?.let { callback-> 
        callback(ConversationEvent.MessagesLoaded(messages.map { 
            it.convert()
        }))
    }
}
