/*
 * Suspension state for AuthRepositoryImpl.requestPhoneOtpWithUser; resuming stores the result and
 * calls that method again with null as its other argument.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueRevokeContinuation extends ContinuationImpl {
    public final AuthRepositoryImpl owner;
    public int label;
    public Object result;
    public RequestPhoneOtpWithUserMapper pendingRevoke;

    public ContinueRevokeContinuation(AuthRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, leaving the step number intact: label
        // 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.requestPhoneOtpWithUser(null, this);
    }
}
