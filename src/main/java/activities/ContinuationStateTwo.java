/*
 * Carries the paused state of ActivitiesRepository.fetchActivitiesPage: the owner, a saved
 * ActivityCache, the latest result and flags.
 */
package activities;

import activitydata.ActivityCache;

public final class ContinuationStateTwo extends Pa.c_2 {
    public int flags;
    public final ActivitiesRepository owner;
    public ActivityCache entry;
    public Object state;

    public ContinuationStateTwo(ActivitiesRepository owner, Pa.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed value and sets the top flag bit, then re-enters fetchActivitiesPage
        // with two nulls and this object.
        this.state = result;
        this.flags |= 0x80000000;
        return this.owner.fetchActivitiesPage(null, null, this);
    }
}
