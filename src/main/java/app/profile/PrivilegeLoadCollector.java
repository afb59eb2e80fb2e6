/*
 * Collects the Result of a privilege change into ProfileViewModel: success asks it to reload
 * privileges, failure calls emitDone. emit returns Unit.INSTANCE without suspending.
 */
package app.profile;

import com.galvara.core.model.Result;

import app.coroutines2.BaseViewModel;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/**
 * Handles one privilege-load result. emitLoadingEnded runs first on both success and failure.
 */
public final class PrivilegeLoadCollector implements FlowCollector {
    public final ProfileViewModel viewModel;

    public PrivilegeLoadCollector(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        ProfileViewModel profileViewModel = this.viewModel;
        // Success loads the privilege list again.
        if (result.isSuccess()) {
            // The cast throws ClassCastException if a success carries any payload other than Unit.
            Unit unit = (Unit) ((Result.Success) result).getData();
            profileViewModel.emitLoadingEnded();
            profileViewModel.reloadPrivileges();
        }
        // Only the fact of failure is used here; the exception's content is not passed on, and
        // emitDone is the failure signal.
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            profileViewModel.emitLoadingEnded();
            profileViewModel.emitDone();
        }
        return Unit.INSTANCE;
    }
}
