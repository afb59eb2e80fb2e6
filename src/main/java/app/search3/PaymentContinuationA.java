/*
 * Resumption frame for DoctorSearchRepository.getPopularSearches. The session field keeps a
 * PopularSearchMapper across the suspension, and invokeSuspend stores the resumed value, sets
 * label's sign bit, and calls getPopularSearches with this frame.
 */
package app.search3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import search2.PopularSearchMapper;

public final class PaymentContinuationA extends ContinuationImpl {
    public Object result;
    public final DoctorSearchRepository owner;
    public int label;
    public PopularSearchMapper session;


    public PaymentContinuationA(DoctorSearchRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPopularSearches(this);
    }
}
