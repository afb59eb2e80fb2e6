/*
 * Suspension state for UserIdentitySyncHandler.syncUserIdentity; resuming stores the incoming
 * result and calls that method again with this object.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncUserIdentityContinuation extends ContinuationImpl {
    public final UserIdentitySyncHandler owner;
    public int label;
    public Object result;
    public UserIdentityResponseHandler pendingKey;

    public SyncUserIdentityContinuation(UserIdentitySyncHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        result = arg;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the step number: label 1
        // becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.syncUserIdentity(this);
    }
}
