/*
 * Suspension state for AuthRepositoryImpl.requestPhoneOtp; resuming stores the result and calls
 * that method again with nulls for its two other arguments.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueLogoutContinuation extends ContinuationImpl {
    public final AuthRepositoryImpl owner;
    public int label;
    public Object result;
    public RequestPhoneOtpMapper pendingLogout;

    public ContinueLogoutContinuation(AuthRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, leaving the step number intact: label
        // 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.requestPhoneOtp(null, null, this);
    }
}
