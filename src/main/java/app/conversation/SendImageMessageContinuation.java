package app.conversation;

import A8.c_2;

public final class SendImageMessageContinuation extends c_2 {
    public Object result;
    public int label;
    public final ChatConversationManager owner;

    public SendImageMessageContinuation(ChatConversationManager manager, c_2 c) {
        super(c);
        owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // The sign bit marks a resumed call, and the lower bits are kept.
        label |= Integer.MIN_VALUE;
        // All four arguments are null; this object carries the call.
        return owner.sendImageMessage(null, null, null, null, this);
    }
}
