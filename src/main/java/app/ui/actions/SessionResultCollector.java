/*
 * Collects the Result of a session check for the landing screen. In both outcomes the loading
 * indicator is hidden first. On success the stored callback runs, and on failure a session-expired
 * message is queued. The collector always returns Unit.
 */
package app.ui.actions;

import com.galvara.core.model.Result;
import com.galvara.core.model.common.AppMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

/** Runs onSuccess when the session is valid; otherwise reports an expired session. */
public final class SessionResultCollector implements FlowCollector {
    public final NSHOLandingViewModel viewModel;
    public final Function0 onSuccess;

    public SessionResultCollector(NSHOLandingViewModel viewModel, Function0 onSuccess) {
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        Result result = (Result) value;
        NSHOLandingViewModel viewModel = this.viewModel;
        if (result.isSuccess()) {
            ((Result.Success) result).getData();
            viewModel.hideLoading();
            // The callback's return value is discarded. It runs on each success the flow emits, so
            // multiple successes invoke it multiple times.
            this.onSuccess.invoke();
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            viewModel.hideLoading();
            // The exception is not inspected, so every failure, whatever its cause, is reported to
            // the user as an expired session.
            viewModel.appMessageQueue.sendMessage(AppMessage.SessionExpired.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
