/*
 * Suspension state for AuthRepositoryImpl.registerWithPhone; resuming stores the result and calls
 * that method again, passing nulls and zeros for its eight other arguments.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueSyncContinuation extends ContinuationImpl {
    public final AuthRepositoryImpl owner;
    public int label;
    public Object result;
    public RegisterWithPhoneMapper pendingSync;

    public ContinueSyncContinuation(AuthRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, leaving the step number intact: label
        // 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.registerWithPhone(null, null, null, null, 0, 0, null, null, this);
    }
}
