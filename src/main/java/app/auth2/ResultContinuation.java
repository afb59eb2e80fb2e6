/*
 * Resumption state for VerifyPinCollector.handleResult: invokeSuspend keeps the resumed value in
 * value and calls handleResult again with null and this object, which also carries a Result and a
 * ResetPinViewModel between steps.
 */
package app.auth2;

import com.galvara.core.model.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Result result;
    public ResetPinViewModel viewModel;
    public Object value;
    public int state;
    public final VerifyPinCollector this$0;

    public ResultContinuation(VerifyPinCollector verifyPin, Continuation $completion) {
        super($completion);
        this.this$0 = verifyPin;
    }

    @Override
    public final Object invokeSuspend(Object value2) {
        this.value = value2;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        return this.this$0.handleResult(null, this);
    }
}
