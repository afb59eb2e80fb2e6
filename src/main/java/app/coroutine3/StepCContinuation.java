/*
 * Keeps the state of the consent-detail call between suspensions, namely a mapper slot, the latest
 * result and a label, and re-enters the repository with itself when resumed.
 */
package app.coroutine3;

import data.consent.mapper.GetConsentDetailMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepCContinuation extends ContinuationImpl {
    public GetConsentDetailMapper mapper;
    public Object result;
    public int label;
    public final ConsentRepository repository;

    public StepCContinuation(ConsentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit of label is switched on; the rest keep their value.
        label |= 0x80000000;
        return repository.getConsentDetailUser(0, this);
    }
}
