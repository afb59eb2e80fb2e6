package privilege;

import Ia.F_2;

import app.base.BaseViewModel;

import com.galvara.core.model.Result;

public final class PrivilegeResultCollector implements uc.j_2 {
    public final UserPrivilegeViewModel viewModel;

    public PrivilegeResultCollector(UserPrivilegeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Na.e_2 continuation) {
        Result result = (Result)value;
        Result.Progress progress = Result.Progress.INSTANCE;
        BaseViewModel viewModel = this.viewModel;
        // Both outcomes call emitSuccess and differ only in the action sent; a result that is
        // neither has no effect.
        if(result.isSuccess()) {
            F_2 data = (F_2)((Result.Success)result).getData();
            viewModel.emitSuccess();
            viewModel.sendAction(UiEvent.SUCCESS);
        }
        if(result.isFailure()) {
            ((Result.Error)result).getException();
            viewModel.emitSuccess();
            viewModel.sendAction(UiEvent.FAILURE);
        }
        return F_2.a;
    }
}
