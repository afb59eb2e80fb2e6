/*
 * Maps each Result from a forgot-PIN request onto PinViewModel. Progress clears the error message,
 * success posts the ResetPINData to navigationEvent, and failure posts the exception message to
 * errorEvent.
 */
package app.auth2;

import androidx.lifecycle.MutableLiveData;

import com.galvara.core.model.Result;
import com.galvara.core.model.auth.ResetPINData;
import com.galvara.core.model.auth.exception.ForgotPINException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResetPinResultCollector implements FlowCollector {
    public final PinViewModel viewModel;

    public ResetPinResultCollector(PinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        MutableLiveData mutableLiveData;
        Result it = (Result) value;
        if (it.isProgress()) {
            // Posting an empty string clears an error message left from an earlier result.
            this.viewModel.getErrorMessage().postValue("");
        }
        if (it.isSuccess()) {
            ResetPINData data = (ResetPINData) ((Result.Success) it).getData();
            // Both success and failure call emitLoadingEnded before posting their outcome.
            this.viewModel.emitLoadingEnded();
            // Unlike ResetPinEmitter, success here hands the data to navigationEvent instead of a
            // reset-data field and does not touch the numpad.
            this.viewModel.getNavigationEvent().postValue(data);
        }
        if (it.isFailure()) {
            Throwable throwable = ((Result.Error) it).getException();
            this.viewModel.emitLoadingEnded();
            mutableLiveData = this.viewModel.getErrorEvent();
            // Every failure ends the same way: INVALID_SESSION, any other ForgotPINException type
            // and any other exception all post getMessage to errorEvent, which may be null when
            // the exception carries no message.
            if (throwable instanceof ForgotPINException) {
                ForgotPINException.ExceptionType exceptionType = ((ForgotPINException) throwable).getExceptionType();
                switch (exceptionType) {
                    case INVALID_SESSION:
                        mutableLiveData.postValue(throwable.getMessage());
                        break;
                    default:
                        mutableLiveData.postValue(throwable.getMessage());
                        break;
                }
            } else {
                mutableLiveData.postValue(throwable.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
