package app.conversation;

import A8.c_2;

public final class CreateClientContinuation extends c_2 {
    public Object result;
    public int label;
    public final ConversationClientProvider owner;

    public CreateClientContinuation(ConversationClientProvider provider, c_2 c) {
        super(c);
        owner = provider;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // Setting the sign bit, and keeping the lower bits, marks the call below as resumed
        // through this continuation.
        label |= Integer.MIN_VALUE;
        // The argument goes in as null; this object carries the call.
        return owner.createClient(null, this);
    }
}
