/*
 * Collects one request's Result and reports it through a NavigationViewModel and a callback
 * supplied by the caller. Results that are neither success nor failure do nothing.
 */
package app.home2;

import com.galvara.core.model.Result;
import com.galvara.core.model.common.AppMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Ends a logout flow. Both outcomes call emitLoadingEnded first. Success then runs onSuccess,
 * while failure queues SessionExpired and never runs onSuccess.
 */
public final class SessionCollector implements FlowCollector {
    /**
     * Caller's follow-up, run with no arguments on success only. Its return value is ignored.
     */
    public final Function0 onSuccess;
    public final NavigationViewModel viewModel;

    public SessionCollector(NavigationViewModel navigationViewModel, Function0 function0) {
        this.viewModel = navigationViewModel;
        this.onSuccess = function0;
    }

    @Override
    public final Object emit(Object t10, Continuation continuation2) {
        Result result = (Result) t10;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            ((Result.Success) result).getData();
            NavigationViewModel navigationViewModel = this.viewModel;
            navigationViewModel.emitLoadingEnded();
            // Runs after emitLoadingEnded, so the callback starts with loading already ended.
            this.onSuccess.invoke();
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            NavigationViewModel navigationViewModel2 = this.viewModel;
            navigationViewModel2.emitLoadingEnded();
            // SessionExpired goes through the view model's app message queue, not a direct
            // callback.
            navigationViewModel2.appMessageQueue.sendMessage(AppMessage.SessionExpired.INSTANCE);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
