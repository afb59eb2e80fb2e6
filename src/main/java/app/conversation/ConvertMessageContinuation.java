/*
 * Holds the suspended state of ChatConversationManager.convertMessage: author, sid, direction and
 * text. When resumed, it re-enters that static method with its owner and this continuation.
 */
package app.conversation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.galvara.core.model.consultation.chat.Direction;

public final class ConvertMessageContinuation extends ContinuationImpl {
    public String author;
    public String sid;
    public int label;
    public Direction direction;
    public String text;
    public Object result;
    public final ChatConversationManager owner;

    public ConvertMessageContinuation(ChatConversationManager manager, kotlin.coroutines.Continuation c) {
        super(c);
        owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // Sets only the sign bit and keeps the lower bits of label.
        label |= Integer.MIN_VALUE;
        // Null takes the place of the message argument; the saved fields above carry the values
        // between suspensions.
        return ChatConversationManager.convertMessage(owner, null, this);
    }
}
