/*
 * Handles each Result of a phone OTP verification for PinViewModel. Progress clears the error
 * message. Success ends loading and branches on the verified-user type: a registered user's
 * OTP-verified token goes to fetchSession, while a non-registered user only sets a fixed title.
 * Failure ends loading and routes by exception type: OTP validation errors go to the error event
 * or the PIN state, rate limiting dispatches a dialog action, and anything else posts its message
 * to the error event.
 */
package app.auth2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.galvara.core.model.Result;
import com.galvara.core.model.auth.PhoneOtpVerifiedSuccess;
import com.galvara.core.model.auth.exception.ValidatePhoneOtpException;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.core.view.SixDigitsOTPView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PhoneOtpVerifyCollector implements FlowCollector {
    public final PinViewModel viewModel;

    public PhoneOtpVerifyCollector(PinViewModel pinViewModel) {
        this.viewModel = pinViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        MutableLiveData navigateTo;
        Result it = (Result) value;
        if (it.isProgress()) {
            this.viewModel.getErrorMessage().postValue("");
        }
        if (it.isSuccess()) {
            PhoneOtpVerifiedSuccess data = (PhoneOtpVerifiedSuccess) ((Result.Success) it).getData();
            this.viewModel.emitLoadingEnded();
            // Success data must be NonRegisterUser or RegisteredUser; any other subtype reaches
            // the NoWhenBranchMatchedException below.
            if (data instanceof PhoneOtpVerifiedSuccess.NonRegisterUser) {
                this.viewModel.setTitle("NonRegisterUserException");
            } else if (data instanceof PhoneOtpVerifiedSuccess.RegisteredUser) {
                String tokenOTP = ((PhoneOtpVerifiedSuccess.RegisteredUser) data).getOtpVerifiedToken();
                // fetchSession is the only path here that continues the sign-in; every other
                // outcome ends in a title, state or message update.
                this.viewModel.fetchSession(tokenOTP);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        if (it.isFailure()) {
            Throwable throwable = ((Result.Error) it).getException();
            this.viewModel.emitLoadingEnded();
            navigateTo = this.viewModel.getErrorEvent();
            // INVALID_SESSION posts the message to errorEvent, while INVALID_OTP posts INVALID_OTP
            // to pinState and leaves errorEvent untouched; any other exception type throws
            // NoWhenBranchMatchedException out of emit.
            if (throwable instanceof ValidatePhoneOtpException) {
                ValidatePhoneOtpException.ExceptionType exceptionType = ((ValidatePhoneOtpException) throwable).getExceptionType();
                switch (exceptionType) {
                    case INVALID_SESSION:
                        navigateTo.postValue(throwable.getMessage());
                        break;
                    case INVALID_OTP:
                        this.viewModel.getPinState().postValue(SixDigitsOTPView.OtpState.INVALID_OTP);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            } else if (throwable instanceof NetworkException.RateLimitErrorException) {
                // Rate limiting is the only failure that dispatches an action instead of posting a
                // message; it passes DialogArgs.RATE_LIMIT.
                this.viewModel.dispatchAction(DialogArgs.RATE_LIMIT);
            } else {
                navigateTo.postValue(throwable.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
