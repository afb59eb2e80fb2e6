/*
 * Suspension state for AuthRepositoryImpl.verifyNewPIN; resuming stores the result and calls that
 * method again with nulls for its three other arguments.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueExchangeContinuation extends ContinuationImpl {
    public final AuthRepositoryImpl owner;
    public int label;
    public Object result;
    public VerifyPinMapper pendingExchange;

    public ContinueExchangeContinuation(AuthRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the step number survives: label 1
        // becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.verifyNewPIN(null, null, null, this);
    }
}
