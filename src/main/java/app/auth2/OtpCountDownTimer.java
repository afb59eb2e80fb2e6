/*
 * Drives an OTP countdown for PinViewModel: each tick posts the whole seconds remaining to
 * otpErrorState, and finishing posts ResendState.NORMAL to otpState.
 */
package app.auth2;

import android.os.CountDownTimer;

import com.galvara.core.view.SixDigitsOTPView;

public final class OtpCountDownTimer extends CountDownTimer {
    public final PinViewModel viewModel;

    public OtpCountDownTimer(PinViewModel pinViewModel, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.viewModel = pinViewModel;
    }

    @Override
    public final void onFinish() {
        this.viewModel.getOtpState().postValue(SixDigitsOTPView.ResendState.NORMAL);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left posts 4, and any tick under 1000 ms posts 0.
        this.viewModel.getOtpErrorState().postValue(Long.valueOf(millisUntilFinished / ((long) 1000)));
    }
}
