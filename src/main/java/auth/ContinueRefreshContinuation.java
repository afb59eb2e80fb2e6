/*
 * Suspension state for FetchLoginMethodUseCase; resuming stores the incoming result and calls the
 * owner's method again with this object.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// fetchLoginMethod
public final class ContinueRefreshContinuation extends ContinuationImpl {
    public final FetchLoginMethodUseCase owner;
    public int label;
    public Object result;

    public ContinueRefreshContinuation(FetchLoginMethodUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        result = arg;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the step number: 1 becomes
        // -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.fetchLoginMethod(this);
    }
}
