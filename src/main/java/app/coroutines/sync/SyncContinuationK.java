package app.coroutines.sync;

/**
 * Continuation for SuccessCallbackAdapter.refresh; it holds only the value and the label, with no
 * parser.
 */
public final class SyncContinuationK extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final SuccessCallbackAdapter owner;

    /**
     * The result passed to {@code invokeSuspend}.
     */
    public Object value;

    /**
     * The current label/state of the coroutine.
     */
    public int label;

    /**
     * Creates a new coroutine continuation object.
     * @param owner The object that this continuation is associated with.
     * @param completion The completion for this coroutine
     */
    public SyncContinuationK(SuccessCallbackAdapter owner, Pa.c_2 completion) {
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
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Only the top bit is set, so label 1 becomes 0x80000001 and the state is kept.
        this.label |= Integer.MIN_VALUE;
        return owner.refresh(null, this);
    }
}
