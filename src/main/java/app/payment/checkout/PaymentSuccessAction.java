/*
 * Gathers the PaymentSuccessFragment callbacks into one Function0 chosen by kind. Kind 0 passes
 * the payment type, a PaymentToken built from token and token type, and the reference from the
 * navigation arguments to K8.a_2.s, and returns its result. Kinds 1 and 2 set the hosting
 * activity's result code to 101 and finish it. Kind 3 and every other kind set 100 and finish.
 * Each finishing branch returns Unit.
 */
package app.payment.checkout;

import android.app.Activity;

import com.galvara.core.model.consultation.PaymentToken;
import com.galvara.payment.ui.PaymentSuccessFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class PaymentSuccessAction implements Function0 {
    // Selects which of the fragment's callbacks this instance runs.
    public final int kind;

    public final PaymentSuccessFragment fragment;

    public PaymentSuccessAction(PaymentSuccessFragment paymentSuccessFragment, int i) {
        this.kind = i;
        this.fragment = paymentSuccessFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PaymentSuccessFragment paymentSuccessFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                KProperty[] properties = PaymentSuccessFragment.bindingProperties;
                // getNavArgs is called once per field read; the PaymentToken takes token first and
                // tokenType second.
                return K8.a_2.s(paymentSuccessFragment.getNavArgs().paymentType, new PaymentToken(paymentSuccessFragment.getNavArgs().token, paymentSuccessFragment.getNavArgs().tokenType), paymentSuccessFragment.getNavArgs().reference);
            }
            case 1: {
                KProperty[] properties = PaymentSuccessFragment.bindingProperties;
                // getActivity can return null once the fragment is detached, so each step checks
                // it; with no activity neither setResult nor finish runs, and the branch still
                // returns Unit.
                Activity activity = paymentSuccessFragment.getActivity();
                if (activity != null) {
                    // Kinds 1 and 2 report 101 and the remaining kinds report 100, so the
                    // activity's caller can tell the two groups apart by result code.
                    activity.setResult(101);
                }
                // setResult has to come before finish, because a result set after finishing does
                // not reach the caller; the activity is fetched again and checked separately.
                Activity currentActivity = paymentSuccessFragment.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }
                return unit;
            }
            case 2: {
                KProperty[] properties = PaymentSuccessFragment.bindingProperties;
                Activity activity = paymentSuccessFragment.getActivity();
                if (activity != null) {
                    activity.setResult(101);
                }
                Activity currentActivity = paymentSuccessFragment.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }
                return unit;
            }
            case 3: {
                KProperty[] properties = PaymentSuccessFragment.bindingProperties;
                Activity activity = paymentSuccessFragment.getActivity();
                if (activity != null) {
                    // From kind 3 on, the steps match kinds 1 and 2 and only the code changes, to
                    // 100.
                    activity.setResult(100);
                }
                Activity currentActivity = paymentSuccessFragment.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }
                return unit;
            }
            case 4: {
                KProperty[] properties = PaymentSuccessFragment.bindingProperties;
                Activity activity = paymentSuccessFragment.getActivity();
                if (activity != null) {
                    activity.setResult(100);
                }
                Activity currentActivity = paymentSuccessFragment.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }
                return unit;
            }
            case 5: {
                KProperty[] properties = PaymentSuccessFragment.bindingProperties;
                Activity activity = paymentSuccessFragment.getActivity();
                if (activity != null) {
                    activity.setResult(100);
                }
                Activity currentActivity = paymentSuccessFragment.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }
                return unit;
            }
            case 6: {
                KProperty[] properties = PaymentSuccessFragment.bindingProperties;
                Activity activity = paymentSuccessFragment.getActivity();
                if (activity != null) {
                    activity.setResult(100);
                }
                Activity currentActivity = paymentSuccessFragment.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }
                return unit;
            }
            // Negative kinds and kinds above 6 land here and behave like kinds 3 to 6.
            default: {
                KProperty[] properties = PaymentSuccessFragment.bindingProperties;
                Activity activity = paymentSuccessFragment.getActivity();
                if (activity != null) {
                    activity.setResult(100);
                }
                Activity currentActivity = paymentSuccessFragment.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }
                return unit;
            }
        }
    }
}
