package agreement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for CheckNewAcceptanceAction.checkNewAcceptance. Unlike its siblings, it stores
 * the resumed value in its field value; it has no result field.
 */
public final class FetchContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public final CheckNewAcceptanceAction owner;

    public FetchContinuation(CheckNewAcceptanceAction owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        // Re-enters checkNewAcceptance with this same continuation object.
        return this.owner.checkNewAcceptance(this);
    }
}
