/*
 * Maps each Result from phone OTP verification onto the OTP view model. Progress clears the error
 * message, and success ends loading before publishing the verified data. Failure ends loading and
 * then sorts the exception. Validation errors split by type into an onError message or an
 * INVALID_OTP state on the OTP view. A rate-limit error dispatches the RateLimitRetry action. Any
 * other error posts its message to onError.
 */
package app.auth2;

import androidx.lifecycle.MutableLiveData;

import com.galvara.core.model.Result;
import com.galvara.core.model.auth.PhoneOtpVerifiedSuccess;
import com.galvara.core.model.auth.exception.ValidatePhoneOtpException;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.core.view.SixDigitsOTPView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PhoneOtpResultCollector implements FlowCollector {
    public final OtpViewModel viewModel;

    public PhoneOtpResultCollector(OtpViewModel otpViewModel) {
        this.viewModel = otpViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        boolean isProgress = result.isProgress();
        OtpViewModel otpViewModel = this.viewModel;
        if (isProgress) {
            otpViewModel.getErrorMessage().postValue("");
        }
        if (result.isSuccess()) {
            PhoneOtpVerifiedSuccess data = (PhoneOtpVerifiedSuccess) ((Result.Success) result).getData();
            otpViewModel.emitLoadingEnded();
            // A verified result goes to onVerified after emitLoadingEnded.
            otpViewModel.getOnVerified().postValue(data);
        }
        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            // emitLoadingEnded runs before every failure branch, including the one that throws, so
            // loading has already ended if emit then fails.
            otpViewModel.emitLoadingEnded();
            boolean isValidationError = exception instanceof ValidatePhoneOtpException;
            // Invalid sessions and uncategorised failures share onError and post their message
            // text (onFinished carries the resend countdown).
            MutableLiveData mutableLiveData = otpViewModel.getOnError();
            if (isValidationError) {
                ValidatePhoneOtpException.ExceptionType exceptionType = ((ValidatePhoneOtpException) exception)
                        .getExceptionType();
                // Only INVALID_SESSION and INVALID_OTP are handled. Any other type throws
                // NoWhenBranchMatchedException out of emit.
                switch (exceptionType) {
                    case INVALID_SESSION:
                        mutableLiveData.postValue(exception.getMessage());
                        break;
                    case INVALID_OTP:
                        // INVALID_OTP posts no message text, and the OTP view reacts only through
                        // its state.
                        otpViewModel.getOtpState().postValue(SixDigitsOTPView.OtpState.INVALID_OTP);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            } else if (exception instanceof NetworkException.RateLimitErrorException) {
                // A rate-limit failure posts nothing to onError. The shared RateLimitRetry
                // singleton is dispatched as a navigation action instead.
                otpViewModel.dispatchAction(RateLimitRetry.instance);
            } else {
                mutableLiveData.postValue(exception.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
