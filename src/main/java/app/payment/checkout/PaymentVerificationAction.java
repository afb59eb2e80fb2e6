/*
 * No-argument callback bound to a PaymentVerificationWebViewFragment. With actionId 0, invoke
 * returns an ArgsRoute that wraps the fragment's authUrl; any other actionId pops the back stack
 * and returns Unit.
 */
package app.payment.checkout;

import androidx.navigation.fragment.FragmentKt;

import app.common3.Unit;

import com.galvara.payment.ui.PaymentVerificationWebViewFragment;

import functions.Function0;

import parameters.ArgsRoute;

import collections.ArrayUtils;

/** @noinspection unused*/
public final class PaymentVerificationAction implements Function0 {
    public final int actionId;
    public final PaymentVerificationWebViewFragment fragment;

    public PaymentVerificationAction(PaymentVerificationWebViewFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object navArgsForKey;
        switch (this.actionId) {
            case 0:
                // Reads the fragment's nav args lazily and casts them to
                // PaymentVerificationWebViewFragmentArgs to take authUrl as the single route
                // argument.
                Object[] objArr = {((PaymentVerificationWebViewFragmentArgs)this.fragment.navArgs.getValue()).getAuthUrl()};
                navArgsForKey = new ArgsRoute(ArrayUtils.toRouteArgs(objArr));
                break;
            default:
                FragmentKt.findNavController(this.fragment).popBackStack();
                navArgsForKey = Unit.INSTANCE;
                break;
        }
        return navArgsForKey;
    }
}
