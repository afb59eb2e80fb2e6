package app.auth2;

import android.app.Activity;

import app.common3.LazyValue;
import kotlin.Unit;
import arguments.ArgsRoute;
import collections.ArrayUtils;
import com.galvara.iam.ui.RegisterOTPVerificationFragment;
import kotlin.jvm.functions.Function0;
import reflection.DelegatedProperty;

/**
 * The action picks the branch: 0 finishes the host activity, 1 builds route arguments, and any
 * other value runs onPostCreate.
 */
public final class RegisterOtpCallback implements Function0 {
    public final int action;
    public final RegisterOTPVerificationFragment fragment;

    public RegisterOtpCallback(RegisterOTPVerificationFragment registerOTPVerificationFragment, int i) {
        this.action = i;
        this.fragment = registerOTPVerificationFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RegisterOTPVerificationFragment registerOTPVerificationFragment = this.fragment;
        switch (this.action) {
            case 0:
                DelegatedProperty[] kPropertyArr = RegisterOTPVerificationFragment.delegatedProperties;
                Activity activity = registerOTPVerificationFragment.getActivity();
                // getActivity returns null once the fragment is detached. Finishing is then
                // skipped.
                if (activity != null) {
                    activity.finish();
                }
                return unit;
            case 1:
                DelegatedProperty[] kPropertyArr2 = RegisterOTPVerificationFragment.delegatedProperties;
                // The list keeps its positions: index 0 holds the session id and index 1 the phone
                // number.
                Object[] objArr = new Object[2];
                LazyValue lazy = registerOTPVerificationFragment.navArgs;
                objArr[0] = ((RegisterOtpVerificationFragmentArgs) lazy.getValue()).sessionId;
                objArr[1] = ((RegisterOtpVerificationFragmentArgs) lazy.getValue()).phoneNumber;
                return new ArgsRoute(ArrayUtils.toList(objArr));
            default:
                DelegatedProperty[] kPropertyArr3 = RegisterOTPVerificationFragment.delegatedProperties;
                registerOTPVerificationFragment.onPostCreate();
                return unit;
        }
    }
}
