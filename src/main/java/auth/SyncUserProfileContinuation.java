/*
 * Suspension state for UserProfileSyncHandler.syncUserProfile; resuming stores the incoming result
 * and calls that method again with this object.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncUserProfileContinuation extends ContinuationImpl {
    public final UserProfileSyncHandler owner;
    public int label;
    public Object result;
    public GetUserProfileResponseMapper pendingKey;

    public SyncUserProfileContinuation(UserProfileSyncHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        result = arg;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the step number survives: label 2
        // becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.syncUserProfile(this);
    }
}
