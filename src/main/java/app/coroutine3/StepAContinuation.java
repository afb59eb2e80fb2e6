/*
 * Carries the accept-consent call across a suspension: its fields hold a mapper, the last resumed
 * result and a label, and invokeSuspend re-enters the repository with this object.
 */
package app.coroutine3;

import data.consent.mapper.AcceptConsentMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepAContinuation extends ContinuationImpl {
    public AcceptConsentMapper mapper;
    public Object result;
    public int label;
    public final ConsentRepository repository;

    public StepAContinuation(ConsentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits as they were.
        label |= 0x80000000;
        return repository.acceptConsent(0, this);
    }
}
