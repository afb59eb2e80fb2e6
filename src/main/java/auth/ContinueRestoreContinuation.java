/*
 * Suspension state for AuthRepositoryImpl.validatePhoneOtp; resuming stores the result and calls
 * that method again with nulls for its three other arguments.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueRestoreContinuation extends ContinuationImpl {
    public final AuthRepositoryImpl owner;
    public int label;
    public Object result;
    public ValidatePhoneOtpMapper pendingRestore;

    public ContinueRestoreContinuation(AuthRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the step number: label 1
        // becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.validatePhoneOtp(null, null, null, this);
    }
}
