/*
 * Function0 for a PaymentVerificationWebViewFragment. Index 0 returns Koin injection parameters
 * built from the fragment's navigation arguments, and any other index pops the navigation back
 * stack and returns Unit.
 */
package app.payment3;

import androidx.navigation.fragment.FragmentKt;

import com.galvara.payment.ui.PaymentVerificationWebViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewVerificationAction implements Function0 {
    public final int index;
    public final PaymentVerificationWebViewFragment fragment;

    public WebViewVerificationAction(PaymentVerificationWebViewFragment paymentVerificationWebViewFragment, int i) {
        this.index = i;
        this.fragment = paymentVerificationWebViewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                Object[] objArr = new Object[1];
                // The verification URL from the navigation arguments is the only parameter, at
                // position 0.
                objArr[0] = ((PaymentVerificationWebViewFragmentArgs) this.fragment.navArgs.getValue()).verificationUrl;
                return new org.koin.core.parameter.ParametersHolder(kotlin.collections.ArraysKt.toMutableList(objArr), null);
            }
            default: {
                // Leaving goes through the fragment's nav controller and returns to whichever
                // destination sits below this one on the back stack.
                FragmentKt.findNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
