/*
 * Holds the consent-list call's state while it is suspended, namely a mapper, the value it was
 * resumed with and a label, and on resume hands itself back to the repository.
 */
package app.coroutine3;

import data.consent.mapper.GetConsentListMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepDContinuation extends ContinuationImpl {
    public GetConsentListMapper mapper;
    public Object result;
    public int label;
    public final ConsentRepository repository;

    public StepDContinuation(ConsentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Turns on the highest bit of label without altering its lower bits.
        label |= 0x80000000;
        return repository.getConsentList(0, this);
    }
}
