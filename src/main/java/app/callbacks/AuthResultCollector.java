/*
 * Reacts to each Result emitted by a flow for a NavigationViewModel. On success it calls
 * emitSuccess on the view model, then runs the onSuccess callback. On failure it calls emitSuccess
 * and queues a SessionExpired app message.
 */
package app.callbacks;

import com.galvara.core.model.Result;
import com.galvara.core.model.common.AppMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class AuthResultCollector implements FlowCollector {
    public final NavigationViewModel viewModel;
    public final Function0 onSuccess;

    public AuthResultCollector(NavigationViewModel viewModel, Function0 onSuccess) {
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than a Result.
        Result result = (Result) value;
        String loginResponse;

        if (result.isSuccess()) {
            loginResponse = (String) ((Result.Success<?>) result).getData();
            viewModel.emitSuccess();
            onSuccess.invoke();
        }

        // Checked as a separate test rather than an else, so a Result that reports neither success
        // nor failure causes no effect at all.
        if (result.isFailure()) {
            Result.Error error = (Result.Error) result;
            Throwable exception = error.getException();
            viewModel.emitSuccess();
            viewModel.appMessageQueue.sendMessage(AppMessage.SessionExpired.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
