/*
 * Re-enters RefreshTokenRepository.refreshToken, not AuthRepository, whenever resumed, recording
 * the delivered result and passing itself back as the continuation, with null for the other
 * argument.
 */
package app.auth;

/** Suspension state of {@link RefreshTokenRepository#refreshToken}. */
public final class RefreshTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RefreshTokenRepository repository;
    public int label;
    public Object result;

    public RefreshTokenContinuation(RefreshTokenRepository refreshTokenRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = refreshTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so the lower bits of label keep their value across the re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshToken(null, this);
    }
}
