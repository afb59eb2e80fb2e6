/*
 * Provides two no-argument actions for PaymentVerificationPollFragment, picked by $r8$classId.
 * Case 0 returns a ParametersHolder with awaitingId and authUrl from the navigation arguments. Any
 * other id launches PaymentPollingContinuation on the fragment's PaymentAwaitViewModel and returns
 * Unit.
 */
package app.payment3;

import app.base.BaseViewModel;
import com.galvara.payment.ui.PaymentVerificationPollFragment;

public final class VerificationPollAction implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final PaymentVerificationPollFragment fragment;

    public VerificationPollAction(PaymentVerificationPollFragment paymentVerificationPollFragment, int i) {
        this.$r8$classId = i;
        this.fragment = paymentVerificationPollFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        PaymentVerificationPollFragment paymentVerificationPollFragment = this.fragment;
        // The cases are the reverse of TrueMoneyFragmentAction: here id 0 builds the parameters
        // and other ids start the coroutine, so callers must pass ids matching this layout.
        switch (i) {
            case 0:
                PaymentVerificationPollFragmentArgs paymentVerificationPollFragmentArgs = (PaymentVerificationPollFragmentArgs) paymentVerificationPollFragment.navArgs.getValue();
                return new org.koin.core.parameter.ParametersHolder(kotlin.collections.ArraysKt.toMutableList(new Object[]{paymentVerificationPollFragmentArgs.awaitingId, paymentVerificationPollFragmentArgs.authUrl}), null);
            default:
                PaymentAwaitViewModel viewModel = paymentVerificationPollFragment.getViewModel();
                // The coroutine receives the view model, plus an androidx.room.i built from that
                // same view model and 13.
                BaseViewModel.launchWithEmptyMessage(viewModel, new PaymentPollingContinuation(viewModel, new androidx.room.i(viewModel, 13), null));
                return kotlin.Unit.INSTANCE;
        }
    }
}
