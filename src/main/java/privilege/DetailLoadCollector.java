/*
 * Reacts to a Unit result flow for UserPrivilegeViewModel. A success launches RequestUserPrivilege
 * on the view model, and a failure calls refresh; both paths call emitSuccess first.
 */
package privilege;

import kotlin.Unit;

import app.base.BaseViewModel;

import com.galvara.core.model.Result;

public final class DetailLoadCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final UserPrivilegeViewModel viewModel;

    public DetailLoadCollector(UserPrivilegeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Result result = (Result)value;
        Result.Progress progress = Result.Progress.INSTANCE;
        UserPrivilegeViewModel viewModel = this.viewModel;
        if(result.isSuccess()) {
            Unit data = (Unit)((Result.Success)result).getData();
            viewModel.emitSuccess();
            BaseViewModel.launch(viewModel, new RequestUserPrivilege(viewModel, null));
        }
        if(result.isFailure()) {
            ((Result.Error)result).getException();
            // The exception is read but not used, so failure handling does not depend on its type
            // or message.
            viewModel.emitSuccess();
            viewModel.refresh();
        }
        return Unit.INSTANCE;
    }
}
