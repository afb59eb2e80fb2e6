/*
 * Keeps the locals that FollowUpSummaryCollector.handleFollowUpSummary needs across a suspension:
 * the resumed value, the Result being handled, the FollowUpSelfPaymentSummaryData, the
 * CheckOutViewModel and a label recording where to continue. When the awaited call finishes,
 * invokeSuspend saves the value and re-enters the handler with this object.
 */
package app.payment.checkout;

import com.galvara.core.model.Result;
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for FollowUpSummaryCollector.handleFollowUpSummary.
public final class FollowUpSelfPaySummaryContinuation extends ContinuationImpl {

    public Object result;

    public Result response;

    public FollowUpSelfPaymentSummaryData summary;

    public CheckOutViewModel viewModel;

    public int label;

    public final FollowUpSummaryCollector collector;

    public FollowUpSelfPaySummaryContinuation(FollowUpSummaryCollector followUpSummaryCollector, Continuation continuation) {
        // The caller's continuation goes to the superclass, which resumes it once
        // handleFollowUpSummary completes.
        super(continuation);
        this.collector = followUpSummaryCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Whatever handleFollowUpSummary returns, including a suspension marker, goes straight
        // back to the resumer.
        return this.collector.handleFollowUpSummary(null, this);
    }
}
