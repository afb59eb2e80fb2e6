/*
 * Keeps the locals that ConsultationSummaryCollector.handleResult needs across a suspension: the
 * resumed value, the Result being handled, the CheckOutViewModel and a label recording where to
 * continue. When the awaited call finishes, invokeSuspend saves the value and re-enters
 * handleResult with this object.
 */
package app.payment.checkout;

import com.galvara.core.model.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for ConsultationSummaryCollector.handleResult.
public final class PaymentChannelContinuation extends ContinuationImpl {

    public Object result;

    public Result response;

    public CheckOutViewModel viewModel;

    public int label;

    public final ConsultationSummaryCollector collector;

    public PaymentChannelContinuation(ConsultationSummaryCollector consultationSummaryCollector, Continuation continuation) {
        // The caller's continuation goes to the superclass, which resumes it once handleResult
        // completes.
        super(continuation);
        this.collector = consultationSummaryCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Whatever handleResult returns, including a suspension marker, goes straight back to the
        // resumer.
        return this.collector.handleResult(null, this);
    }
}
