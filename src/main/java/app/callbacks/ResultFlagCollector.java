/*
 * Handles a Result whose success payload is Unit and turns it into two LiveData flags plus a
 * navigation event. Success clears noticeState, sets pendingActions to true and sends
 * ShowDialogEvent. Failure clears both flags and sends DismissEvent.
 */
package app.callbacks;

import com.galvara.core.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ResultFlagCollector implements FlowCollector {
    public final NavigationViewModel viewModel;

    public ResultFlagCollector(NavigationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Unit unit;

        if (result.isSuccess()) {
            unit = (Unit) ((Result.Success<?>) result).getData();
            // postValue hands each value to the main thread later. If the same LiveData is posted
            // twice before that dispatch, observers see only the last value.
            viewModel.noticeState.postValue(Boolean.FALSE);
            viewModel.pendingActions.postValue(Boolean.TRUE);
            viewModel.sendAction(ShowDialogEvent.INSTANCE);
        }

        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            viewModel.noticeState.postValue(Boolean.FALSE);
            viewModel.pendingActions.postValue(Boolean.FALSE);
            viewModel.sendAction(DismissEvent.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
