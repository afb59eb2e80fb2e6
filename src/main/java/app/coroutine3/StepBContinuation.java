/*
 * Carries the accept-or-reject consent call across a suspension, keeping a mapper, the last
 * resumed result and a label; on resume it calls the repository again, passing itself.
 */
package app.coroutine3;

import data.consent.mapper.AcceptOrRejectConsentMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepBContinuation extends ContinuationImpl {
    public AcceptOrRejectConsentMapper mapper;
    public Object result;
    public int label;
    public final ConsentRepository repository;

    public StepBContinuation(ConsentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Raises the highest bit of label; the lower bits are left untouched.
        label |= 0x80000000;
        return repository.acceptOrRejectConsent(null, null, this);
    }
}
