/*
 * A continuation that lets ConsentUsersCollector resume its handleUsers call after a suspension.
 * Its public fields keep a result, the current ConsentUser, the view model and an iterator between
 * calls; invokeSuspend stores the resumed value, sets the flag bit and re-enters the collector.
 */
package consent;

import com.galvara.core.model.Result;
import com.galvara.core.model.consent.ConsentUser;
import com.galvara.legal.ui.consent.ConsentViewModel;
import continuations.SuspendCallback;
import coroutines.Continuation2;

import java.util.Iterator;

public final class ConsentUserContinuation
extends Continuation2 {
    public Object suspendResult;
    public int suspendFlags;
    public Result result;
    public ConsentUser    consentUser;
    public ConsentViewModel viewModel;
    public Iterator         iterator;
    public final ConsentUsersCollector outer;

    public ConsentUserContinuation(ConsentUsersCollector consentUsersCollector, SuspendCallback continuation) {
        super(continuation);
        this.outer = consentUsersCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.suspendResult = object;
        // Marks the call as resumed before re-entering the collector.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The null first argument means the collector takes its state from this object.
        return this.outer.handleUsers(null, this);
    }
}
