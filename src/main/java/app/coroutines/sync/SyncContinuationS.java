package app.coroutines.sync;

import app.parser.CheckoutInfoParser;

/**
 * Continuation for SuccessCallbackAdapter.getCheckoutInfo; parser, value and label live here
 * between suspensions.
 */
public final class SyncContinuationS extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final SuccessCallbackAdapter owner;

    public CheckoutInfoParser parser;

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
    public SyncContinuationS(SuccessCallbackAdapter owner, Pa.c_2 completion) {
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
        // OR-ing Integer.MIN_VALUE changes only the top bit, so label 1 becomes 0x80000001 and the
        // state number is kept.
        this.label |= Integer.MIN_VALUE;
        return owner.getCheckoutInfo(null, this);
    }
}
