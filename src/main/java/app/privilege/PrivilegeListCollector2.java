package app.privilege;

import com.galvara.core.model.Result;

import java.util.List;

import kotlin.Unit;

public final class PrivilegeListCollector2 implements kotlinx.coroutines.flow.FlowCollector {
    public final UserPrivilegeViewModel viewModel;

    public PrivilegeListCollector2(UserPrivilegeViewModel userPrivilegeViewModel) {
        this.viewModel = userPrivilegeViewModel;
    }

    @Override
    public final Object emit(Object result, kotlin.coroutines.Continuation continuation) {
        Result result2 = (Result) result;
        if (result2.isSuccess()) {
            List list = (List) ((Result.Success) result2).getData();
            this.viewModel.hideLoading();
            this.viewModel.getResultLiveData().postValue(list);
        }
        // getMessage() may return null, so setTitle can receive null. The previous list in
        // resultLiveData is left unchanged.
        if (result2.isFailure()) {
            Throwable exception = ((Result.Error) result2).getException();
            this.viewModel.hideLoading();
            this.viewModel.setTitle(exception.getMessage());
        }
        return Unit.INSTANCE;
    }
}
