/*
 * Runs one of several forgot-PIN OTP fragment actions as a no-argument function chosen by the
 * action value. Actions 0 and 1 both finish the host activity when one is attached. Action 2 runs
 * onPostCreate. Any other value builds a Koin parameters holder.
 */
package app.auth2;

import android.app.Activity;

import com.galvara.iam.ui.ForgotPINPhoneOTPVerificationFragment;

import kotlin.Unit;
import org.koin.core.parameter.ParametersHolderKt;
import kotlin.jvm.functions.Function0;

public final class ForgotPinOtpCallback implements Function0 {
    /**
     * Values 0 and 1 behave the same. Values above 2 and negative values fall to the parameters
     * branch.
     */
    public final int action;
    public final ForgotPINPhoneOTPVerificationFragment fragment;

    public ForgotPinOtpCallback(ForgotPINPhoneOTPVerificationFragment forgotPINPhoneOTPVerificationFragment, int action) {
        this.action = action;
        this.fragment = forgotPINPhoneOTPVerificationFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ForgotPINPhoneOTPVerificationFragment forgotPINPhoneOTPVerificationFragment = this.fragment;
        switch (this.action) {
            case 0:
                // getActivity returns null when the fragment is not attached, and then finish is
                // skipped.
                Activity activity = forgotPINPhoneOTPVerificationFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return unit;
            case 1:
                Activity activity2 = forgotPINPhoneOTPVerificationFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return unit;
            case 2:
                forgotPINPhoneOTPVerificationFragment.onPostCreate();
                return unit;
            default:
                // Only the session id from the navigation arguments goes into the parameters.
                return ParametersHolderKt.parametersOf(forgotPINPhoneOTPVerificationFragment.getNavArgs().getSessionId());
        }
    }
}
