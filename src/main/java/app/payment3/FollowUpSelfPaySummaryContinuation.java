/*
 * Carries a Result, the CheckoutViewModel and self-pay summary data, plus the resume value and a
 * label, across a suspension of FollowUpSelfPaySummaryLoader.load.
 */
package app.payment3;

import com.galvara.core.model.Result;
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryData;

public final class FollowUpSelfPaySummaryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Result L$0;
    public CheckoutViewModel L$1;
    public FollowUpSelfPaymentSummaryData L$2;
    public Object result;
    public int label;
    public final FollowUpSelfPaySummaryLoader this$0;

    public FollowUpSelfPaySummaryContinuation(FollowUpSelfPaySummaryLoader followUpSelfPaySummaryLoader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = followUpSelfPaySummaryLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
