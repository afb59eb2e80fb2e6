/*
 * Preserves the reject-consent call's state across a suspension, namely a mapper, the result it
 * resumed with and a label, and on resume passes itself back into the repository.
 */
package app.coroutine3;

import data.consent.mapper.RejectConsentMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepFContinuation extends ContinuationImpl {
    public RejectConsentMapper mapper;
    public Object result;
    public int label;
    public final ConsentRepository repository;

    public StepFContinuation(ConsentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set, and the lower bits are kept unchanged.
        label |= 0x80000000;
        return repository.rejectConsent(0, this);
    }
}
