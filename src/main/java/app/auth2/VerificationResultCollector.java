/*
 * Maps each Result carrying a LoginMethod onto the edit-profile view model. Progress clears the
 * error message. Success ends loading and posts the LoginMethod to errorEvent. Failure ends
 * loading and posts the exception object itself to messageEvent.
 */
package app.auth2;

import com.galvara.core.model.Result;

import kotlin.Unit;
import app.coroutines2.BaseViewModel;
import auth.LoginMethod;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class VerificationResultCollector implements FlowCollector {
    public final EditUserProfileViewModel viewModel;

    public VerificationResultCollector(EditUserProfileViewModel editUserProfileViewModel) {
        this.viewModel = editUserProfileViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        boolean isProgress = result.isProgress();
        EditUserProfileViewModel editUserProfileViewModel = this.viewModel;
        if (isProgress) {
            editUserProfileViewModel.clearErrorMessage();
        }
        if (result.isSuccess()) {
            LoginMethod data = (LoginMethod) ((Result.Success) result).getData();
            editUserProfileViewModel.emitLoadingEnded();
            // errorEvent keeps this LoginMethod. The edit-profile save action reads it and
            // launches no update while it is null.
            editUserProfileViewModel.getErrorEvent().postValue(data);
        }
        if (result.isFailure()) {
            Exception exception = ((Result.Error) result).getException();
            editUserProfileViewModel.emitLoadingEnded();
            // The whole exception is posted rather than only its message, so observers can inspect
            // its type.
            editUserProfileViewModel.getMessageEvent().postValue(exception);
        }
        return Unit.INSTANCE;
    }
}
