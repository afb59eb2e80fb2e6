/*
 * Suspension state for AuthRepositoryImpl.getIdentityWithProfile; resuming stores the incoming
 * result and calls that method again with this object.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueAccountContinuation extends ContinuationImpl {
    public final AuthRepositoryImpl owner;
    public int label;
    public Object result;
    public IdentityWithProfileResponseHandler pendingAccount;

    public ContinueAccountContinuation(AuthRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the step number in the low
        // bits: label 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.getIdentityWithProfile(this);
    }
}
