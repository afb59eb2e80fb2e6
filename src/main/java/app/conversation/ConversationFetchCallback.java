/*
 * Handles the result of fetching a conversation by sid. A found conversation is registered with
 * the manager and then either has its messages loaded or is joined. A null result is logged and
 * recorded as an exception.
 */
package app.conversation;

import timber.log.Timber;
import com.twilio.conversations.CallbackListener;
import com.twilio.conversations.Conversation;

public final class ConversationFetchCallback implements CallbackListener {
    public final String conversationSid;
    public final ChatConversationManager manager;

    public ConversationFetchCallback(ChatConversationManager manager, String conversationSid) {
        this.manager = manager;
        this.conversationSid = conversationSid;
    }

    @Override
    public final void onSuccess(Object result) {
        // The callback receives an untyped result, so it is cast to Conversation here. A null
        // result passes the cast.
        Conversation conversation = (Conversation) result;
        ChatConversationManager manager = this.manager;
        if (conversation != null) {
            // The manager is attached as a listener and stored as the current conversation before
            // any join or load starts.
            conversation.addListener(manager);
            manager.conversation = conversation;
            if (conversation.getStatus() == Conversation.ConversationStatus.JOINED) {
                // A joined conversation whose synchronization status is anything other than ALL is
                // stored and listened to, but its messages are not loaded here.
                if (conversation.getSynchronizationStatus() == Conversation.SynchronizationStatus.ALL) {
                    manager.loadMessages(conversation);
                }
            } else {
                // ConversationJoinListener stores the conversation on the manager again when the
                // join succeeds.
                conversation.join(
                        new ConversationJoinListener(manager, conversation)
                );
            }
        } else {
            // The sid kept from construction is the only way to tell which fetch failed.
            String sid = this.conversationSid;
            Timber.Forest.d(
                    "Failed to get conversation: ".concat(sid)
            );
            manager.logger.recordException(
                    new Exception("getConversation returned null for ".concat(sid))
            );
        }
    }
}
