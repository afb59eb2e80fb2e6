package agreement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for CheckNewAcceptanceAction.checkNewAcceptance. Unlike its siblings, it stores
 * the resumed value in its field value; it has no result field.
 */
public final class FetchContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public final CheckNewAcceptanceAction this$0;

    public FetchContinuation(CheckNewAcceptanceAction checkNewAcceptance, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = checkNewAcceptance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        // Re-enters checkNewAcceptance with this same continuation object.
        return this.this$0.checkNewAcceptance(this);
    }
}
