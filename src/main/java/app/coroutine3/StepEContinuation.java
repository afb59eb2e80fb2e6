/*
 * Stores the per-user consent-list call's state across suspensions, namely a mapper, the resumed
 * value and a label, and resumes by calling the repository method again with this continuation.
 */
package app.coroutine3;

import data.consent.mapper.GetConsentListUserMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepEContinuation extends ContinuationImpl {
    public GetConsentListUserMapper mapper;
    public Object result;
    public int label;
    public final ConsentRepository repository;

    public StepEContinuation(ConsentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's top bit; the remaining bits stay as they were.
        label |= 0x80000000;
        return repository.getConsentListUser(0, this);
    }
}
