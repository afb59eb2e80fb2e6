/*
 * Suspension state for RequestOtpUseCase.requestOtp; resuming stores the result and calls that
 * method again with null as its other argument.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueSignOutContinuation extends ContinuationImpl {
    public final RequestOtpUseCase owner;
    public int label;
    public Object result;
    public PhoneParams pendingState;

    public ContinueSignOutContinuation(RequestOtpUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        result = arg;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the step number survives: 2 becomes
        // -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.requestOtp(null, this);
    }
}
