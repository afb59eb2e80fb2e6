/*
 * Resumption frame for DoctorSearchRepository.searchDoctors. The index, count and token fields
 * carry loop and transformer state across suspensions, and invokeSuspend stores the resumed value
 * in suspendResult and sets label's sign bit.
 */
package app.search3;

import doctor.DoctorDiscoveryListTransformer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuationC extends ContinuationImpl {
    public int index;
    public int count;
    public Object result;
    public DoctorDiscoveryListTransformer token;
    public Object suspendResult;
    public final DoctorSearchRepository owner;
    public int label;


    public PaymentContinuationC(DoctorSearchRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.suspendResult = outcome;
        this.label |= Integer.MIN_VALUE;
        // Unlike the other calls, this frame is passed as the third argument, after the two zeros,
        // with null last.
        return this.owner.searchDoctors(0, 0, this, null);
    }
}
