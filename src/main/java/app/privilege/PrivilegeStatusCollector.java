/*
 * Turns a Result into a single UI event on UserPrivilegeViewModel: after hiding loading it
 * dispatches LOADED on success or FAILED on failure. Neither the data nor the exception travels
 * with the event, so observers learn only which outcome occurred.
 */
package app.privilege;

import com.galvara.core.model.Result;

import app.coroutines2.BaseViewModel;

import kotlin.Unit;

public final class PrivilegeStatusCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final UserPrivilegeViewModel viewModel;

    public PrivilegeStatusCollector(UserPrivilegeViewModel userPrivilegeViewModel) {
        this.viewModel = userPrivilegeViewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Result result = (Result) value;
        // Held as BaseViewModel because hideLoading and dispatchAction are reached through that
        // type.
        BaseViewModel viewModel = this.viewModel;
        if (result.isSuccess()) {
            ((Result.Success) result).getData();
            viewModel.hideLoading();
            viewModel.dispatchAction(PrivilegeUiEventType.LOADED);
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            viewModel.hideLoading();
            viewModel.dispatchAction(PrivilegeUiEventType.FAILED);
        }
        return Unit.INSTANCE;
    }
}
