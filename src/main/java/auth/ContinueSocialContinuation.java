/*
 * Suspension state for AuthRepositoryImpl.refreshBearerToken; resuming stores the incoming result
 * and calls that method again with this object.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueSocialContinuation extends ContinuationImpl {
    public final AuthRepositoryImpl owner;
    public int label;
    public Object result;
    public RefreshTokenMapper pendingSocial;

    public ContinueSocialContinuation(AuthRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the step number: label 1
        // becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.refreshBearerToken(this);
    }
}
