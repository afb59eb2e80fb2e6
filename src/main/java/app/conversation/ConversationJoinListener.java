/*
 * Reports the outcome of joining a conversation. On success it stores the conversation on the
 * manager and logs its sid. On failure it writes a debug line and records an exception built from
 * the error code, message and reason, and it tolerates a null ErrorInfo.
 */
package app.conversation;

import timber.log.Timber;
import app.monitoring.CrashLogger;

import com.twilio.conversations.Conversation;
import com.twilio.conversations.StatusListener;
import com.twilio.util.ErrorInfo;
import com.twilio.util.ErrorReason;

public final class ConversationJoinListener implements StatusListener {
    public final Conversation conversation;
    public final ChatConversationManager manager;

    public ConversationJoinListener(ChatConversationManager manager, Conversation conversation) {
        this.manager = manager;
        this.conversation = conversation;
    }

    @Override
    public final void onSuccess() {
        ChatConversationManager manager = this.manager;
        Conversation conversation = this.conversation;
        // Stored here as well as in ConversationFetchCallback, so the manager holds the joined
        // conversation once the join completes.
        manager.conversation = conversation;
        manager.logger.log("joinConversation: " + conversation.getSid());
    }

    @Override
    public final void onError(ErrorInfo info) {
        Timber.Forest logTree = Timber.Forest;
        StringBuilder sb = new StringBuilder("conversation joined failed with ");
        String reason = null;
        // StringBuilder appends null as the text "null". With info null, the line reads
        // "conversation joined failed with null reason null".
        StringBuilder builder = sb.append(info != null ? info.getMessage() : null).append(" reason ");
        ErrorReason errorReason;
        if (info != null) {
            errorReason = info.getReason();
        } else {
            errorReason = null;
        }
        // The description is read only when a reason exists. Otherwise reason stays null.
        if (errorReason != null) {
            reason = errorReason.getDescription();
        }
        logTree.d(builder.append(reason).toString());
        CrashLogger logger = manager.logger;

        // Message format is "[code] message" followed by a new line. Example: code 50400 with
        // message "x" gives "[50400] x".
        StringBuilder exceptionMessage = new StringBuilder()
                .append("[")
                .append(info != null ? info.getCode() : null)
                .append("] ")
                .append(info != null ? info.getMessage() : null)
                .append("\n");
        exceptionMessage.append("reason: ");
        // Reads the reason again, separately from the debug line, for the recorded exception. If
        // it is missing, reason keeps its earlier value, which is null.
        if (info != null) {
            ErrorReason recordedErrorReason = info.getReason();
            if (recordedErrorReason != null) {
                reason = recordedErrorReason.getDescription();
            }
        }
        exceptionMessage.append(reason);
        logger.recordException(new Exception(exceptionMessage.toString()));
    }
}
