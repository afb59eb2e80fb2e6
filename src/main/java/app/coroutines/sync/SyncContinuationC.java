package app.coroutines.sync;

import app.parser.DeliveryAddressListParser;

/**
 * Continuation for LocalDataSource.getDeliveryAddresses; parser, value and label live here between
 * suspensions.
 */
public final class SyncContinuationC extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final LocalDataSource owner;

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
    public SyncContinuationC(LocalDataSource owner, Pa.c_2 completion) {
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
        // Setting the sign bit keeps the low state bits, so label 1 becomes 0x80000001. This call
        // takes no argument besides the continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.getDeliveryAddresses(this);
    }
}
