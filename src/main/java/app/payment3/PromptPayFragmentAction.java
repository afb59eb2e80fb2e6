/*
 * Serves several no-argument actions for PayWithPromptPayFragment, picked by the $r8$classId given
 * at construction. Case 0 publishes PaymentCompleted under "request-pay-with-prompt-pay", and
 * cases 1 and 2 launch coroutines on the fragment's QrPaymentViewModel. Any other id returns a
 * Koin ParametersHolder built from the navigation arguments.
 */
package app.payment3;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import app.base.BaseViewModel;
import com.galvara.payment.ui.PayWithPromptPayFragment;

public final class PromptPayFragmentAction implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final PayWithPromptPayFragment fragment;

    public PromptPayFragmentAction(PayWithPromptPayFragment payWithPromptPayFragment, int i) {
        this.$r8$classId = i;
        this.fragment = payWithPromptPayFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PayWithPromptPayFragment payWithPromptPayFragment = this.fragment;
        switch (i) {
            case 0:
                // Case 0 only sets the result and returns. It does not navigate away.
                FragmentKt.setFragmentResult(payWithPromptPayFragment, "request-pay-with-prompt-pay", BundleKt.bundleOf(new kotlin.Pair("paidResult", PaymentCompleted.INSTANCE)));
                return unit;
            case 1: {
                QrPaymentViewModel viewModel = payWithPromptPayFragment.getViewModel();
                BaseViewModel.launchWithEmptyMessage(viewModel, new QrPaymentFragmentCoroutine(viewModel, payWithPromptPayFragment, null));
                return unit;
            }
            case 2: {
                QrPaymentViewModel viewModel = payWithPromptPayFragment.getViewModel();
                BaseViewModel.launchWithEmptyMessage(viewModel, new QrPaymentActionCoroutine(viewModel, new androidx.room.i(viewModel, 9), null));
                return unit;
            }
            default:
                PayWithPromptPayFragmentArgs payWithPromptPayFragmentArgs = (PayWithPromptPayFragmentArgs) payWithPromptPayFragment.navArgs.getValue();
                // Positional parameters are read back by index, so the list order, awaitingId then
                // qrImageUrl, decides what each consumer receives.
                return new org.koin.core.parameter.ParametersHolder(kotlin.collections.ArraysKt.toMutableList(new Object[]{payWithPromptPayFragmentArgs.awaitingId, payWithPromptPayFragmentArgs.qrImageUrl}), null);
        }
    }
}
