/*
 * Android countdown that feeds the OTP view model: each tick posts the remaining seconds and the
 * finish resets resendState.
 */
package app.auth2;

import android.os.CountDownTimer;

import com.galvara.core.view.SixDigitsOTPView;

public final class OtpCountDownTimer2 extends CountDownTimer {
    public final OtpViewModel viewModel;

    public OtpCountDownTimer2(OtpViewModel otpViewModel, long j, long j2) {
        super(j, j2);
        this.viewModel = otpViewModel;
    }

    @Override
    public final void onFinish() {
        this.viewModel.resendState.postValue(SixDigitsOTPView.ResendState.NORMAL);
    }

    @Override
    public final void onTick(long j) {
        // Integer division truncates the remaining time, so 4999 ms left posts 4.
        this.viewModel.verifyState.postValue(Long.valueOf(j / 1000L));
    }
}
