/*
 * Keeps the locals that FollowUpPaymentCollector.handleSummary needs across a suspension: the
 * resumed value, the Result being handled, the FollowUpDueDatePaymentSummaryData, the
 * CheckOutViewModel and a label recording where to continue. When the awaited call finishes,
 * invokeSuspend saves the value and re-enters handleSummary with this object.
 */
package app.payment.checkout;

import com.galvara.core.model.Result;
import com.galvara.core.model.consultation.FollowUpDueDatePaymentSummaryData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for FollowUpPaymentCollector.handleSummary.
public final class FollowUpDueDateSummaryContinuation extends ContinuationImpl {

    public Object result;

    public Result response;

    public FollowUpDueDatePaymentSummaryData summary;

    public CheckOutViewModel viewModel;

    public int label;

    public final FollowUpPaymentCollector collector;

    public FollowUpDueDateSummaryContinuation(FollowUpPaymentCollector followUpPaymentCollector, Continuation continuation) {
        // The caller's continuation goes to the superclass, which resumes it once handleSummary
        // completes.
        super(continuation);
        this.collector = followUpPaymentCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Whatever handleSummary returns, including a suspension marker, goes straight back to the
        // resumer.
        return this.collector.handleSummary(null, this);
    }
}
