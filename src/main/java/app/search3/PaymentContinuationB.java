/*
 * Resumption frame for DoctorSearchRepository.getSearchSuggestions. The token and result fields
 * hold state across suspensions. invokeSuspend writes the resumed value into suspendResult, not
 * into result, then sets label's sign bit and re-enters with null and this frame.
 */
package app.search3;

import doctor.DoctorDiscoveryListTransformer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuationB extends ContinuationImpl {
    public DoctorDiscoveryListTransformer token;
    public Object result;
    public Object suspendResult;
    public final DoctorSearchRepository owner;
    public int label;


    public PaymentContinuationB(DoctorSearchRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.suspendResult = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSearchSuggestions(null, this);
    }
}
