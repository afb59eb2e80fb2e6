package app.coroutines.sync;

import app.parser.DeliveryAddressListParser;

/**
 * Continuation for SuccessCallbackAdapter.getDeliveryAddressList; parser, value and label live
 * here between suspensions.
 */
public final class SyncContinuationL extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final SuccessCallbackAdapter owner;

    public DeliveryAddressListParser parser;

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
    public SyncContinuationL(SuccessCallbackAdapter owner, Pa.c_2 completion) {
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
        // OR-ing Integer.MIN_VALUE adds only the sign bit; the low bits still hold the state, so
        // label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return owner.getDeliveryAddressList(null, this);
    }
}
