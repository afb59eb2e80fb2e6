/*
 * Holds the suspended state of ConversationClientProvider.createClient. When resumed, it stores
 * the result and calls createClient again with this continuation.
 */
package app.conversation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateClientContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConversationClientProvider owner;

    public CreateClientContinuation(ConversationClientProvider provider, kotlin.coroutines.Continuation completion) {
        super(completion);
        owner = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label. For example, 0 becomes Integer.MIN_VALUE.
        label |= Integer.MIN_VALUE;
        return owner.createClient(null, this);
    }
}
