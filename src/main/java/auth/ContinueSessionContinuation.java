/*
 * Suspension state for AuthRepositoryImpl.exchangeForExternalAuthUrl; resuming stores the result
 * and calls that method again with null as its other argument.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueSessionContinuation extends ContinuationImpl {
    public final AuthRepositoryImpl owner;
    public int label;
    public Object result;
    public CardClickListener pendingSession;

    public ContinueSessionContinuation(AuthRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        result = arg;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the step number: label 1
        // becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.exchangeForExternalAuthUrl(null, this);
    }
}
