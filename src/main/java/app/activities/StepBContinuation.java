/*
 * Continuation frame for ActivityRepository.fetchActivityItem. Resuming it keeps the delivered
 * value in result and sets the sign bit of state. It then calls fetchActivityItem again with a
 * null argument and itself.
 */
package app.activities;

import app.coroutines.Continuation2;

public final class StepBContinuation extends Continuation2 {
    public int state;
    public final ActivityRepository owner;
    public Object result;

    public StepBContinuation(ActivityRepository activityRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = activityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.fetchActivityItem(null, this);
    }
}
