/*
 * Maps each Result of a phone OTP request onto the PIN view model. Progress clears the error
 * message. Success ends loading, publishes the raw RequestPhoneOtp, and posts its mapped UI form
 * as the navigation state. Failure publishes either an OTP event message or an INVALID_OTP PIN
 * state, depending on the exception.
 */
package app.auth2;

import com.galvara.core.model.Result;
import com.galvara.core.model.auth.RequestPhoneOtp;
import com.galvara.core.model.auth.RequestPhoneOtpToUiOtpMapper;
import com.galvara.core.model.auth.exception.ValidatePhoneOtpException;
import com.galvara.core.view.SixDigitsOTPView;

import kotlin.Unit;
import app.coroutines2.BaseViewModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class RequestOtpResultCollector implements FlowCollector {
    public final PinViewModel viewModel;

    public RequestOtpResultCollector(PinViewModel pinViewModel) {
        this.viewModel = pinViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The value is cast to Result without a check, so any other emitted type raises a
        // ClassCastException.
        Result result = (Result) value;
        boolean isProgress = result.isProgress();
        PinViewModel pinViewModel = this.viewModel;
        if (isProgress) {
            pinViewModel.clearErrorMessage();
        }
        if (result.isSuccess()) {
            RequestPhoneOtp data = (RequestPhoneOtp) ((Result.Success) result).getData();
            pinViewModel.emitLoadingEnded();
            pinViewModel.getRequestPhoneOtpResult().postValue(data);
            // navigationState receives the same request that was just posted, converted by
            // RequestPhoneOtpToUiOtpMapper.
            pinViewModel.getNavigationState().postValue(RequestPhoneOtpToUiOtpMapper.INSTANCE.map(data));
        }
        if (result.isFailure()) {
            // Failures publish only the error here. emitLoadingEnded is not called on this path.
            Throwable exception = ((Result.Error) result).getException();
            if (exception instanceof ValidatePhoneOtpException) {
                ValidatePhoneOtpException.ExceptionType exceptionType = ((ValidatePhoneOtpException) exception)
                        .getExceptionType();
                // INVALID_SESSION posts its message to otpEvent and INVALID_OTP marks pinState.
                // Any other type throws NoWhenBranchMatchedException out of emit.
                switch (exceptionType) {
                    case INVALID_SESSION:
                        pinViewModel.getOtpEvent().postValue(exception.getMessage());
                        break;
                    case INVALID_OTP:
                        // INVALID_OTP sends no text, and only the PIN view state changes.
                        pinViewModel.getPinState().postValue(SixDigitsOTPView.OtpState.INVALID_OTP);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                // Failures that are not ValidatePhoneOtpException post their message to otpEvent,
                // the same target as INVALID_SESSION.
                pinViewModel.getOtpEvent().postValue(exception.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
