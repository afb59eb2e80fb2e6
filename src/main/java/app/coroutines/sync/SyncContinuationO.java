package app.coroutines.sync;

import app.parser.SummaryParser;

/**
 * Continuation for SuccessCallbackAdapter.getSummary; parser, value and label live here between
 * suspensions.
 */
public final class SyncContinuationO extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final SuccessCallbackAdapter owner;

    public SummaryParser parser;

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
    public SyncContinuationO(SuccessCallbackAdapter owner, Pa.c_2 completion) {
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
        // Setting the top bit leaves the low state bits intact; label 1 becomes 0x80000001 and
        // reads back as 1.
        this.label |= Integer.MIN_VALUE;
        return owner.getSummary(null, this);
    }
}
