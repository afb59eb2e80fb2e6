package app.coroutines.sync;

import app.parser.DeliveryServiceListParser;

/**
 * Continuation for SuccessCallbackAdapter.getDeliveryServiceList; parser, value and label live
 * here between suspensions.
 */
public final class SyncContinuationM extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final SuccessCallbackAdapter owner;

    public DeliveryServiceListParser parser;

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
    public SyncContinuationM(SuccessCallbackAdapter owner, Pa.c_2 completion) {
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
        // The sign bit is added on top of the state number, which stays in the low bits; label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.getDeliveryServiceList(null, this);
    }
}
