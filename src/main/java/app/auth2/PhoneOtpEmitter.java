/*
 * Turns each Result from a phone OTP request flow into updates on VerifyPhoneViewModel. Progress
 * clears the error message. Success ends loading and dispatches a PhoneVerificationEvent carrying
 * the returned PhoneOTPSession. Failure ends loading and either posts a phone-number field status
 * to events or sets the title to the exception message. The three checks are separate ifs rather
 * than else-ifs, so a Result reporting more than one state would run every matching branch.
 */
package app.auth2;

import androidx.lifecycle.MutableLiveData;

import app.phone.FieldStatus;
import app.phone.InvalidPhoneNumberException;
import com.galvara.core.model.Result;
import com.galvara.core.model.auth.PhoneOTPSession;
import com.galvara.core.view.PhoneNumberTextField;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PhoneOtpEmitter implements FlowCollector {
    public final VerifyPhoneViewModel viewModel;

    public PhoneOtpEmitter(VerifyPhoneViewModel verifyPhoneViewModel) {
        this.viewModel = verifyPhoneViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        MutableLiveData events;
        Result it = (Result) value;
        if (it.isProgress()) {
            // Posting an empty string clears an error message left from an earlier attempt.
            this.viewModel.getErrorMessage().postValue("");
        }
        if (it.isSuccess()) {
            PhoneOTPSession data = (PhoneOTPSession) ((Result.Success) it).getData();
            this.viewModel.emitLoadingEnded();
            // Success hands the OTP session to the view model as a PhoneVerificationEvent action.
            this.viewModel.dispatchAction(new PhoneVerificationEvent(data));
        }
        if (it.isFailure()) {
            Throwable throwable = ((Result.Error) it).getException();
            this.viewModel.emitLoadingEnded();
            // Only InvalidPhoneNumberException maps to a field status: INVALID posts
            // INVALID_PHONE_NUMBER and BLANK posts DATA_NOT_FOUND, while any other validate type,
            // like any other exception, sets the title to the exception message, which may be
            // null.
            if (throwable instanceof InvalidPhoneNumberException) {
                FieldStatus fieldStatus = ((InvalidPhoneNumberException) throwable).getValidateType();
                events = this.viewModel.getEvents();
                switch (fieldStatus) {
                    case INVALID:
                        events.postValue(PhoneNumberTextField.PhoneNumberStatus.INVALID_PHONE_NUMBER);
                        break;
                    case BLANK:
                        events.postValue(PhoneNumberTextField.PhoneNumberStatus.DATA_NOT_FOUND);
                        break;
                    default:
                        this.viewModel.setTitle(throwable.getMessage());
                        break;
                }
            } else {
                this.viewModel.setTitle(throwable.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
