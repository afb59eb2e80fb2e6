/*
 * Turns a Unit result flow into one-shot UI events: after emitSuccess, a success sends
 * UiEvent.SUCCESS and a failure sends UiEvent.FAILURE through sendAction.
 */
package privilege;

import kotlin.Unit;

import app.base.BaseViewModel;

import com.galvara.core.model.Result;

public final class PrivilegeResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final UserPrivilegeViewModel viewModel;

    public PrivilegeResultCollector(UserPrivilegeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Result result = (Result)value;
        Result.Progress progress = Result.Progress.INSTANCE;
        BaseViewModel viewModel = this.viewModel;
        if(result.isSuccess()) {
            Unit data = (Unit)((Result.Success)result).getData();
            viewModel.emitSuccess();
            viewModel.sendAction(UiEvent.SUCCESS);
        }
        if(result.isFailure()) {
            ((Result.Error)result).getException();
            // The exception is not used, so observers learn only that the action failed.
            viewModel.emitSuccess();
            viewModel.sendAction(UiEvent.FAILURE);
        }
        return Unit.INSTANCE;
    }
}
