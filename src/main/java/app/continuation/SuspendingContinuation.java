/*
 * Continuation frame for CardTokenCollector.collectToken. Resuming it stores the delivered value,
 * sets the sign bit of state and calls collectToken again with itself. The target field is not set
 * here.
 */
package app.continuation;

import app.coroutines.Continuation2;
import app.pending.PendingTarget;

public final class SuspendingContinuation extends Continuation2 {
    public int state;
    public final CardTokenCollector owner;
    public Object result;
    public PendingTarget target;

    public SuspendingContinuation(CardTokenCollector cardTokenCollector, Continuation2 continuation) {
        super(continuation);
        this.owner = cardTokenCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.collectToken(this);
    }
}
