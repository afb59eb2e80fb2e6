/*
 * Suspension state for AuthRepositoryImpl.disableAccount; resuming stores the incoming result and
 * calls that method again with this object.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueUserContinuation extends ContinuationImpl {
    public final AuthRepositoryImpl owner;
    public int label;
    public Object result;
    public DisableAccountMapper pendingUser;

    public ContinueUserContinuation(AuthRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the step number survives: label 2
        // becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.disableAccount(this);
    }
}
