/*
 * Delivers a privilege list Result to UserPrivilegeViewModel: success posts the list unchanged to
 * resultLiveData, failure puts the exception's message into the title. Loading is hidden in both
 * cases.
 */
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
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Result result = (Result) value;
        if (result.isSuccess()) {
            List list = (List) ((Result.Success) result).getData();
            this.viewModel.hideLoading();
            this.viewModel.getResultLiveData().postValue(list);
        }
        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            this.viewModel.hideLoading();
            // A throwable without a message passes null to setTitle, with no empty-string
            // substitute.
            this.viewModel.setTitle(exception.getMessage());
        }
        return Unit.INSTANCE;
    }
}
