package app.coroutines.sync;

import app.parser.PollPromptPayParser;

/**
 * Continuation for SuccessCallbackAdapter.pollPromptPay; parser, value and label live here between
 * suspensions.
 */
public final class SyncContinuationR extends Pa.c_2 {

    /**
     * The object that this continuation is associated with.
     */
    public final SuccessCallbackAdapter owner;

    public PollPromptPayParser parser;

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
    public SyncContinuationR(SuccessCallbackAdapter owner, Pa.c_2 completion) {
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
        // The sign bit flags a resume while the low bits keep the state; label 3 becomes
        // 0x80000003 and clears back to 3.
        this.label |= Integer.MIN_VALUE;
        return owner.pollPromptPay(null, this);
    }
}
