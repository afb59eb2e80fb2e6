/*
 * Takes the list of recent messages for the manager. A non-null list is processed in a coroutine
 * on the manager's scope, and a null list is logged as an error.
 */
package app.conversation;

import timber.log.Timber;
import app.monitoring.CrashLogger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.twilio.conversations.CallbackListener;

import java.util.List;

public final class LastMessagesCallback implements CallbackListener {
    public final ChatConversationManager manager;

    public LastMessagesCallback(ChatConversationManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object result) {
        // Cast from the untyped callback result; a null result passes the cast and is handled
        // below.
        List list = (List) result;
        ChatConversationManager manager = this.manager;
        if (list != null) {
            // Launched with default start in the manager's scope, so onSuccess returns before the
            // messages are loaded.
            BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoadMessagesLambdaKt.loadMessages(manager, list, continuation));
        } else {
            CrashLogger logger = manager.logger;
            // The same text goes to both the crash log and the error log.
            String msg = "getLastMessages returned a null list.";
            logger.log(msg);
            Timber.Forest.e(msg);
        }
    }
}
