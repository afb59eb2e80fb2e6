package app.coroutines.sync;

import app.parser.UpdateAddressDataSource;

/**
 * Continuation for LocalDataSource.updateAddress; parser, value and label live here between
 * suspensions.
 */
public final class SyncContinuationD extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final LocalDataSource owner;

    public UpdateAddressDataSource parser;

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
    public SyncContinuationD(LocalDataSource owner, Pa.c_2 completion) {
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
        // The sign bit marks a resume while the low bits keep the state; label 3 becomes
        // 0x80000003 and reads back as 3 once cleared.
        this.label |= Integer.MIN_VALUE;
        return owner.updateAddress(0, null, this);
    }
}
