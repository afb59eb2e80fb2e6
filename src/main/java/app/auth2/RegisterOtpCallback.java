/*
 * Wraps one step of the registration OTP fragment as a no-argument function. The result is Unit,
 * or a Koin parameters holder when parameters are built.
 */
package app.auth2;

import android.app.Activity;

import kotlin.Unit;
import com.galvara.iam.ui.RegisterOTPVerificationFragment;
import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolderKt;

/**
 * The action picks the branch: 0 finishes the host activity, 1 builds the view model's parameters, and any
 * other value runs onPostCreate.
 */
public final class RegisterOtpCallback implements Function0 {
    /**
     * Any value other than 0 and 1, negatives included, runs onPostCreate.
     */
    public final int action;
    public final RegisterOTPVerificationFragment fragment;

    public RegisterOtpCallback(RegisterOTPVerificationFragment registerOTPVerificationFragment, int action) {
        this.action = action;
        this.fragment = registerOTPVerificationFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RegisterOTPVerificationFragment registerOTPVerificationFragment = this.fragment;
        switch (this.action) {
            case 0:
                // The activity is null when the fragment is not attached, and then nothing is
                // finished.
                Activity activity = registerOTPVerificationFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return unit;
            case 1:
                RegisterOTPVerificationFragmentArgs args = registerOTPVerificationFragment.getNavArgs();
                // Parameters are positional: the session id comes first, then the phone number.
                return ParametersHolderKt.parametersOf(args.getSessionId(), args.getPhoneNumber());
            default:
                registerOTPVerificationFragment.onPostCreate();
                return unit;
        }
    }
}
