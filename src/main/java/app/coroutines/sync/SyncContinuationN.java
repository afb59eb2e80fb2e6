package app.coroutines.sync;

import app.parser.LocationCampaignParser;

/**
 * Continuation for SuccessCallbackAdapter.getLocationCampaign; parser, value and label live here
 * between suspensions.
 */
public final class SyncContinuationN extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final SuccessCallbackAdapter owner;

    public LocationCampaignParser parser;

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
    public SyncContinuationN(SuccessCallbackAdapter owner, Pa.c_2 completion) {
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
        // Only the sign bit changes, so the state survives; label 2 becomes 0x80000002. This call
        // passes two null arguments before the continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.getLocationCampaign(null, null, this);
    }
}
