package app.coroutines.fetch;

/**
 * Continuation for FailureCallbackAdapter.loadPage, keeping the resumed result and the label
 * between suspensions of that call.
 */
public final class FetchContinuationG extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final FailureCallbackAdapter owner;

    /**
     * The result passed to {@code invokeSuspend}.
     */
    public Object result;

    /**
     * The current label/state of the coroutine.
     */
    public int label;

    /**
     * Creates a new coroutine continuation object.
     * @param owner The object that this continuation is associated with.
     * @param completion The completion for this coroutine
     */
    public FetchContinuationG(FailureCallbackAdapter owner, Pa.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     *
     * <p>Calls the outer function that this continuation is associated
     * with - passing {@code this} as the continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume while the low bits keep the state; label 3
        // becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return owner.loadPage(0, this);
    }
}
