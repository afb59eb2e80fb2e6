package app.coroutines.sync;

import app.parser.CreateAddressParser;

/**
 * Continuation for LocalDataSource.createAddress; parser, value and label live here between
 * suspensions.
 */
public final class SyncContinuationA extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final LocalDataSource owner;

    public CreateAddressParser parser;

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
    public SyncContinuationA(LocalDataSource owner, Pa.c_2 completion) {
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
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the state in the low bits is kept;
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.createAddress(null, this);
    }
}
