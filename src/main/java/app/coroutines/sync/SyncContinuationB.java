package app.coroutines.sync;

import app.parser.DeleteAddressParser;

/**
 * Continuation for LocalDataSource.deleteAddress; parser, value and label live here between
 * suspensions.
 */
public final class SyncContinuationB extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final LocalDataSource owner;

    public DeleteAddressParser parser;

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
    public SyncContinuationB(LocalDataSource owner, Pa.c_2 completion) {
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
        // Only the sign bit is added, leaving the state number in the low bits intact; label 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.deleteAddress(0, this);
    }
}
