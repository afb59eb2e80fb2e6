/*
 * Maps each Result of a user profile load onto the profile view model. Progress clears the error
 * message. Success ends loading and posts the UserProfileUi to events. Failure ends loading and
 * sets the title from the exception message.
 */
package app.auth2;

import com.galvara.core.model.Result;
import com.galvara.core.model.auth.UserProfileUi;

import kotlin.Unit;
import app.coroutines2.BaseViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UserProfileResultCollector implements FlowCollector {
    public final UserProfileViewModel viewModel;

    public UserProfileResultCollector(UserProfileViewModel userProfileViewModel) {
        this.viewModel = userProfileViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        boolean isProgress = result.isProgress();
        UserProfileViewModel userProfileViewModel = this.viewModel;
        if (isProgress) {
            userProfileViewModel.clearErrorMessage();
        }
        if (result.isSuccess()) {
            UserProfileUi data = (UserProfileUi) ((Result.Success) result).getData();
            userProfileViewModel.emitLoadingEnded();
            // events keeps the loaded profile. The main profile screen reads it when it opens the
            // edit screen and does not navigate while it is null.
            userProfileViewModel.getEvents().postValue(data);
        }
        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            userProfileViewModel.emitLoadingEnded();
            userProfileViewModel.setTitle(exception.getMessage());
        }
        return Unit.INSTANCE;
    }
}
