/*
 * Maps each Result from a forgot-PIN request onto ResetPinViewModel. Progress clears the error
 * message. Success ends loading, publishes the ResetPINData and posts a NumpadUi built with true
 * and false to the numpad state. Failure ends loading and posts the exception message to
 * navigationEvent. The checks are separate ifs, so a Result reporting several states would run
 * each matching branch.
 */
package app.auth2;

import androidx.lifecycle.MutableLiveData;

import com.galvara.core.model.Result;
import com.galvara.core.model.auth.NumpadUi;
import com.galvara.core.model.auth.ResetPINData;
import com.galvara.core.model.auth.exception.ForgotPINException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResetPinEmitter implements FlowCollector {
    public final ResetPinViewModel viewModel;

    public ResetPinEmitter(ResetPinViewModel resetPinViewModel) {
        this.viewModel = resetPinViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        MutableLiveData mutableLiveData;
        Result it = (Result) value;
        if (it.isProgress()) {
            this.viewModel.getErrorMessage().postValue("");
        }
        if (it.isSuccess()) {
            ResetPINData data = (ResetPINData) ((Result.Success) it).getData();
            this.viewModel.emitLoadingEnded();
            this.viewModel.getResetPinData().postValue(data);
            // The numpad state changes only on success; progress and failure leave it as it was.
            this.viewModel.getNumpadState().postValue(new NumpadUi(true, false));
        }
        if (it.isFailure()) {
            Throwable throwable = ((Result.Error) it).getException();
            this.viewModel.emitLoadingEnded();
            mutableLiveData = this.viewModel.getNavigationEvent();
            // Every branch here posts the same thing: INVALID_SESSION, any other
            // ForgotPINException type and any other exception all post getMessage to
            // navigationEvent, and that message may be null.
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
