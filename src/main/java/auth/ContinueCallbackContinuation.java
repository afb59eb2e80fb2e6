/*
 * Suspension state for AuthRepositoryImpl.verifyPIN; resuming stores the result and calls
 * verifyPIN again with nulls for its three other arguments.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueCallbackContinuation extends ContinuationImpl {
    public final AuthRepositoryImpl owner;
    public int label;
    public Object result;
    public VerifyPinMapper pendingCallback;

    public ContinueCallbackContinuation(AuthRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the step number survives: label 2
        // becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.verifyPIN(null, null, null, this);
    }
}
