/*
 * Handles one Result for UserPrivilegeViewModel. Success hides loading and starts
 * UserPrivilegesCollector through launchWithMessage, so a second load follows this one; failure
 * hides loading and calls emitDone.
 */
package app.privilege;

import com.galvara.core.model.Result;

import app.coroutines2.BaseViewModel;

import kotlin.Unit;

public final class PrivilegeDataCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final UserPrivilegeViewModel viewModel;

    public PrivilegeDataCollector(UserPrivilegeViewModel userPrivilegeViewModel) {
        this.viewModel = userPrivilegeViewModel;
    }

    @Override
    public final Object emit(Object result, kotlin.coroutines.Continuation continuation) {
        Result result2 = (Result) result;
        if (result2.isSuccess()) {
            ((Result.Success) result2).getData();
            this.viewModel.hideLoading();
            // The follow-up launch happens only on success, so a failed step never starts it and
            // emitDone is the only signal sent.
            BaseViewModel.launchWithMessage(this.viewModel, new UserPrivilegesCollector(this.viewModel, null));
        }
        if (result2.isFailure()) {
            ((Result.Error) result2).getException();
            this.viewModel.hideLoading();
            this.viewModel.emitDone();
        }
        return Unit.INSTANCE;
    }
}
