/*
 * A continuation that lets ConsentsCollector resume its handleResult call after a suspension. Its
 * public fields keep a result, the consent, the view model and an iterator between calls.
 * invokeSuspend stores the resumed value and re-enters the collector.
 */
package consent;

import com.galvara.core.model.Result;
import com.galvara.core.model.consent.ConsentData;
import com.galvara.legal.ui.consent.ConsentViewModel;
import continuations.SuspendCallback;
import coroutines.Continuation2;

import java.util.Iterator;

public final class ConsentDataContinuation
extends Continuation2 {
    public Object suspendResult;
    public int suspendFlags;
    public Result result;
    public ConsentData consentData;
    public ConsentViewModel viewModel;
    public Iterator         iterator;
    public final ConsentsCollector outer;

    public ConsentDataContinuation(ConsentsCollector consentsCollector, SuspendCallback continuation) {
        super(continuation);
        this.outer = consentsCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.suspendResult = object;
        // Marks the call as resumed before re-entering the collector.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The first argument is null, so the collector must take what it needs from this object.
        return this.outer.handleResult(null, this);
    }
}
