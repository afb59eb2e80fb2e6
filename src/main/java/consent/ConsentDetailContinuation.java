/*
 * A continuation through which ConsentDetailResultCollector resumes its handleDetailResult call.
 * Its fields hold the result, the detail and a ConsentDetailViewModel between calls, and
 * invokeSuspend stores the resumed value before re-entering the collector.
 */
package consent;

import com.galvara.core.model.Result;
import com.galvara.core.model.consent.ConsentDetail;
import continuations.SuspendCallback;
import coroutines.Continuation2;

public final class ConsentDetailContinuation
extends Continuation2 {
    public Object suspendResult;
    public int suspendFlags;
    public Result result;
    public ConsentDetail consentDetail;
    public ConsentDetailViewModel viewModel;
    public final ConsentDetailResultCollector outer;

    public ConsentDetailContinuation(ConsentDetailResultCollector consentDetailResultCollector, SuspendCallback continuation) {
        super(continuation);
        this.outer = consentDetailResultCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.suspendResult = object;
        // Marks the call as resumed before re-entering the collector.
        this.suspendFlags |= Integer.MIN_VALUE;
        // With null as first argument the collector reads its state from this object instead.
        return this.outer.handleDetailResult(null, this);
    }
}
