package app.coroutines.sync;

import app.parser.OptionListParser;

/**
 * Continuation for SuccessCallbackAdapter.getOptions; parser, value and label live here between
 * suspensions.
 */
public final class SyncContinuationP extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final SuccessCallbackAdapter owner;

    public OptionListParser parser;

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
    public SyncContinuationP(SuccessCallbackAdapter owner, Pa.c_2 completion) {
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
        // OR with Integer.MIN_VALUE marks a resume and keeps the state number in the low bits;
        // label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.getOptions(null, this);
    }
}
