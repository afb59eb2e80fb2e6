/*
 * Maps each Result from a flow onto the edit-profile view model. Progress clears the error
 * message. Success ends loading and signals navigationEvent. Failure ends loading and then either
 * posts the field errors of a RegisterPersonalInfoException to the user-profile live data or sets
 * the title from the exception message.
 */
package app.auth2;

import com.galvara.core.model.Result;

import kotlin.Unit;
import app.phone.RegisterPersonalInfoException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class OtpRequestResultCollector implements FlowCollector {
    public final EditUserProfileViewModel viewModel;

    public OtpRequestResultCollector(EditUserProfileViewModel editUserProfileViewModel) {
        this.viewModel = editUserProfileViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        boolean isProgress = result.isProgress();
        EditUserProfileViewModel editUserProfileViewModel = this.viewModel;
        if (isProgress) {
            editUserProfileViewModel.getErrorMessage().postValue("");
        }
        boolean isSuccess = result.isSuccess();
        Unit unit = Unit.INSTANCE;
        if (isSuccess) {
            Unit data = (Unit) ((Result.Success) result).getData();
            editUserProfileViewModel.emitLoadingEnded();
            // Success carries no data. Unit goes to navigationEvent as a bare signal.
            editUserProfileViewModel.getNavigationEvent().postValue(unit);
        }
        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            editUserProfileViewModel.emitLoadingEnded();
            // The early return skips setTitle, so field-level errors are shown instead of a title
            // message, not in addition to it.
            if (exception instanceof RegisterPersonalInfoException) {
                editUserProfileViewModel.getUserProfileLiveData().postValue(((RegisterPersonalInfoException) exception).errors);
                return unit;
            }
            // Every exception that is not a RegisterPersonalInfoException lands here and shows its
            // message as the title.
            editUserProfileViewModel.setTitle(exception.getMessage());
        }
        return unit;
    }
}
