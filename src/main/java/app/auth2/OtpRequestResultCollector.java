package app.auth2;

import com.galvara.core.model.Result;

import app.common3.NoValue;
import app.phone.RegisterPersonalInfoException;
import coroutine.context.Continuation2;
import flow.drop.ValueCollector;

public final class OtpRequestResultCollector implements ValueCollector {
    public final EditUserProfileViewModel viewModel;

    public OtpRequestResultCollector(EditUserProfileViewModel editUserProfileViewModel) {
        this.viewModel = editUserProfileViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean isProgress = result.isProgress();
        EditUserProfileViewModel editUserProfileViewModel = this.viewModel;
        if (isProgress) {
            // A progress state posts empty text to errorMessage, clearing any earlier error.
            editUserProfileViewModel.errorMessage.postValue("");
        }
        boolean isSuccess = result.isSuccess();
        NoValue unit = NoValue.INSTANCE;
        if (isSuccess) {
            NoValue data = (NoValue) ((Result.Success) result).getData();
            editUserProfileViewModel.emitLogoutComplete();
            // Success carries no data. NoValue goes to navigationEvent as a bare signal.
            editUserProfileViewModel.navigationEvent.postValue(unit);
        }
        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            editUserProfileViewModel.emitLogoutComplete();
            // Per-field registration errors go to userProfileLiveData and return early, leaving
            // the title unchanged. Any other exception sets the title to its message.
            if (exception instanceof RegisterPersonalInfoException) {
                editUserProfileViewModel.userProfileLiveData.postValue(((RegisterPersonalInfoException) exception).errors);
                return unit;
            }
            editUserProfileViewModel.setTitle(exception.getMessage());
        }
        return unit;
    }
}
