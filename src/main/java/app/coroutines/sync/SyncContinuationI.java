package app.coroutines.sync;

import app.parser.PrivilegeEligibilityParser;

/**
 * Continuation for SuccessCallbackAdapter.checkPrivilegeEligibility; parser, value and label live
 * here between suspensions.
 */
public final class SyncContinuationI extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final SuccessCallbackAdapter owner;

    public PrivilegeEligibilityParser parser;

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
    public SyncContinuationI(SuccessCallbackAdapter owner, Pa.c_2 completion) {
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
        // Setting the sign bit leaves the state in the low bits as it was; label 1 becomes
        // 0x80000001 and clearing the top bit gives 1 again.
        this.label |= Integer.MIN_VALUE;
        return owner.checkPrivilegeEligibility(null, this);
    }
}
