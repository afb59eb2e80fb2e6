/*
 * Provides two no-argument actions for PaymentTrueMoneyFragment, picked by $r8$classId. Case 0
 * launches CaptureDelayCoroutine on the fragment's PaymentViewModel through launchWithEmptyMessage
 * and returns Unit. Any other id returns a ParametersHolder with awaitingId and authUrl from the
 * navigation arguments.
 */
package app.payment3;

import app.base.BaseViewModel;
import com.galvara.payment.ui.PaymentTrueMoneyFragment;

public final class TrueMoneyFragmentAction implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final PaymentTrueMoneyFragment fragment;

    public TrueMoneyFragmentAction(PaymentTrueMoneyFragment paymentTrueMoneyFragment, int i) {
        this.$r8$classId = i;
        this.fragment = paymentTrueMoneyFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        PaymentTrueMoneyFragment paymentTrueMoneyFragment = this.fragment;
        switch (i) {
            case 0:
                PaymentViewModel viewModel = paymentTrueMoneyFragment.getViewModel();
                // The coroutine receives the view model, plus an androidx.room.i built from that
                // same view model and 12.
                BaseViewModel.launchWithEmptyMessage(viewModel, new CaptureDelayCoroutine(viewModel, new androidx.room.i(viewModel, 12), null));
                return kotlin.Unit.INSTANCE;
            default:
                PaymentTrueMoneyFragmentArgs paymentTrueMoneyFragmentArgs = (PaymentTrueMoneyFragmentArgs) paymentTrueMoneyFragment.navArgs.getValue();
                // Positional parameters are read back by index, so swapping awaitingId and authUrl
                // would change what each consumer receives.
                return new org.koin.core.parameter.ParametersHolder(kotlin.collections.ArraysKt.toMutableList(new Object[]{paymentTrueMoneyFragmentArgs.awaitingId, paymentTrueMoneyFragmentArgs.authUrl}), null);
        }
    }
}
