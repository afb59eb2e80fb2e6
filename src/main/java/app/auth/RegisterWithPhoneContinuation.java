/*
 * Re-enters AuthRepository.registerWithPhone whenever resumed, recording the delivered result and
 * passing itself back as the continuation, with null for both other arguments.
 */
package app.auth;

/** Suspension state of {@link AuthRepository#registerWithPhone}. */
public final class RegisterWithPhoneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AuthRepository repository;
    public int label;
    public Object result;

    public RegisterWithPhoneContinuation(AuthRepository authRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so the lower bits of label keep their value across the re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.repository.registerWithPhone(null, null, this);
    }
}
