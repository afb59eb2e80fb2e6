package app.auth;

/** Suspension state of {@link AuthRepository#logout}. */
public final class LogoutContinuation extends A8.c_2 {
    public final AuthRepository repository;
    public int label;
    public Object result;

    public LogoutContinuation(AuthRepository authRepository, A8.c_2 continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered method this is a resumption, so it reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.logout(this);
    }
}
