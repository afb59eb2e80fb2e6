/*
 * Suspension state for UserProfileRepositoryImpl; resuming stores the result and re-enters the
 * owner's method, passing nulls for all six of its other arguments.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// updateUserProfile
public final class ContinueTokenContinuation extends ContinuationImpl {
    public final UserProfileRepositoryImpl owner;
    public int label;
    public Object result;
    public ConsultationState pendingRequest;

    public ContinueTokenContinuation(UserProfileRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        result = arg;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the step number in the low
        // bits: label 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.updateUserProfile(null, null, null, null, null, null, this);
    }
}
