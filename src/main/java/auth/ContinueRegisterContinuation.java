/*
 * Suspension state for AuthRepositoryImpl.registerWithFacebook; resuming stores the result and
 * calls that method again, passing nulls and zeros for its seven other arguments.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueRegisterContinuation extends ContinuationImpl {
    public final AuthRepositoryImpl owner;
    public int label;
    public Object result;
    public RegisterWithFacebookMapper pendingRegister;

    public ContinueRegisterContinuation(AuthRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        result = arg;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the step number survives: label 2
        // becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.registerWithFacebook(null, null, null, 0, 0, null, null, this);
    }
}
