/*
 * Suspension state for PrescriptionRepository.fetchPaymentSummary. invokeSuspend stores the
 * resumed value, sets label's top bit and re-enters that method with itself and a null first
 * argument.
 */
package app.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl
{
    public Object result;
    public final PrescriptionRepository this$0;
    public int label;
    public PrescriptionSummaryMapper mapper;

    public SuspendContinuation(PrescriptionRepository this$0, ContinuationImpl continuation)
    {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object object)
    {
        result = object;
        label |= 0x80000000;
        return this$0.fetchPaymentSummary(null, this);
    }
}
