/*
 * Continuation frame for ActivityRepository.fetchActivityList. Resuming it stores the delivered
 * value and sets the sign bit of state. It then re-enters fetchActivityList with two null
 * arguments and itself as the continuation.
 */
package app.activities;

import app.coroutines.Continuation2;

public final class StepCContinuation extends Continuation2 {
    public int state;
    public final ActivityRepository owner;
    public Object result;

    public StepCContinuation(ActivityRepository activityRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = activityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.fetchActivityList(null, null, this);
    }
}
