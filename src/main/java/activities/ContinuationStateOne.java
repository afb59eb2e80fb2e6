/*
 * Carries the paused state of ActivitiesRepository.fetchActivityDetail: the owner, a saved
 * ActivityDetailDataSource, the latest result and flags.
 */
package activities;

import activitydata.ActivityDetailDataSource;

public final class ContinuationStateOne extends Pa.c_2 {
    public int flags;
    public final ActivitiesRepository owner;
    public ActivityDetailDataSource entry;
    public Object state;

    public ContinuationStateOne(ActivitiesRepository owner, Pa.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed value and sets the top flag bit, then re-enters fetchActivityDetail
        // with this object.
        this.state = result;
        this.flags |= 0x80000000;
        return this.owner.fetchActivityDetail(null, this);
    }
}
