/*
 * Suspension state for AuthRepositoryImpl; resuming stores the result and re-enters the owner's
 * method with nulls for its two other arguments.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// forgotPIN
public final class ContinueCredentialContinuation extends ContinuationImpl {
    public final AuthRepositoryImpl owner;
    public int label;
    public Object result;
    public ForgotPinResponseHandler pendingCredential;

    public ContinueCredentialContinuation(AuthRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, leaving the step number in the low
        // bits: label 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.forgotPIN(null, null, this);
    }
}
