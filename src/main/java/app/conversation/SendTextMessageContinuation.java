/*
 * Holds the suspended state of ChatConversationManager.sendTextMessage. When resumed, it calls
 * that method again with null text and this continuation.
 */
package app.conversation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendTextMessageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatConversationManager owner;

    public SendTextMessageContinuation(ChatConversationManager manager, kotlin.coroutines.Continuation completion) {
        super(completion);
        owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label and keeps the lower bits.
        label |= Integer.MIN_VALUE;
        return owner.sendTextMessage(null, this);
    }
}
