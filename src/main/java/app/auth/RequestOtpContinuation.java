/*
 * Re-enters AuthRepository.requestOtp whenever resumed, recording the delivered result and passing
 * itself back as the continuation, with null for both other arguments.
 */
package app.auth;

/** Suspension state of {@link AuthRepository#requestOtp}. */
public final class RequestOtpContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AuthRepository repository;
    public int label;
    public Object result;

    public RequestOtpContinuation(AuthRepository authRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so the lower bits of label keep their value across the re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.repository.requestOtp(null, null, this);
    }
}
