/*
 * Holds the suspended state of ChatConversationManager.connect and, when resumed, calls connect
 * again with the result it was given.
 */
package app.conversation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public ChatConversationManager savedManager;
    public Object result;
    public int label;
    public final ChatConversationManager owner;

    public ConnectContinuation(ChatConversationManager manager, kotlin.coroutines.Continuation completion) {
        super(completion);
        owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label and keeps the lower bits. For example, a label of 1
        // becomes Integer.MIN_VALUE + 1.
        label |= Integer.MIN_VALUE;
        // Null goes in the argument slot; the call passes this continuation so connect can read
        // its state.
        return owner.connect(null, this);
    }
}
