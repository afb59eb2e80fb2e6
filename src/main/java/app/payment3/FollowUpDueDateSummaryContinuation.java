/*
 * Carries a Result, the CheckoutViewModel and due-date summary data, plus the resume value and a
 * label, across a suspension of FollowUpSummaryCollector.handleSummary.
 */
package app.payment3;

import com.galvara.core.model.Result;
import com.galvara.core.model.consultation.FollowUpDueDatePaymentSummaryData;

public final class FollowUpDueDateSummaryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Result L$0;
    public CheckoutViewModel L$1;
    public FollowUpDueDatePaymentSummaryData L$2;
    public Object result;
    public int label;
    public final FollowUpSummaryCollector this$0;

    public FollowUpDueDateSummaryContinuation(FollowUpSummaryCollector followUpSummaryCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = followUpSummaryCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleSummary(null, this);
    }
}
