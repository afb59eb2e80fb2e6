/*
 * Provides one-argument callbacks for PayWithPromptPayFragment through Xa.k, with the branch
 * picked by the constructor's $r8$classId. Cases 0 and 2 publish a result under
 * "request-pay-with-prompt-pay" and then pop the back stack, while case 1, case 3 and the default
 * show dialogs. Every branch returns Unit.
 */
package app.payment3;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import app.base.BaseDialogFragment;
import app.ui.dialog.DismissListener;
import com.galvara.core.model.payment.PollPaymentUIModel;
import com.galvara.payment.ui.PayWithPromptPayFragment;

public final class PromptPayFragmentCallback implements Xa.k {
    public final int $r8$classId;
    public final PayWithPromptPayFragment fragment;

    public PromptPayFragmentCallback(PayWithPromptPayFragment payWithPromptPayFragment, int i) {
        this.$r8$classId = i;
        this.fragment = payWithPromptPayFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PayWithPromptPayFragment payWithPromptPayFragment = this.fragment;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                // Only case 0 reads its argument, casting it to PollPaymentUIModel.PaymentSuccess.
                // Its paid token is wrapped in PaymentSuccess under the "paidResult" key.
                PollPaymentUIModel.PaymentSuccess paymentSuccess = (PollPaymentUIModel.PaymentSuccess) obj;
                FragmentKt.setFragmentResult(payWithPromptPayFragment, "request-pay-with-prompt-pay", BundleKt.bundleOf(new kotlin.Pair("paidResult", new PaymentSuccess(paymentSuccess.getPaidToken()))));
                // The result is stored before the pop, so it is already set when this fragment
                // leaves the back stack.
                androidx.navigation.fragment.FragmentKt.findNavController(payWithPromptPayFragment).popBackStack();
                return unit;
            case 1:
                // This dialog carries the tag "transaction_in_progress_notice_dialog" and a
                // DismissListener made with 3.
                BaseDialogFragment.displayInfoDialogWithResIds$default(payWithPromptPayFragment, Integer.valueOf(2132018904), Integer.valueOf(2131231359), 2132018903, 2132017179, new DismissListener(3), "transaction_in_progress_notice_dialog", 8);
                return unit;
            case 2:
                FragmentKt.setFragmentResult(payWithPromptPayFragment, "request-pay-with-prompt-pay", BundleKt.bundleOf(new kotlin.Pair("paidResult", PaymentCompleted.INSTANCE)));
                androidx.navigation.fragment.FragmentKt.findNavController(payWithPromptPayFragment).popBackStack();
                return unit;
            case 3:
                // Case 3 and the default both call displayActionDialog, differing only in their
                // fixed numeric arguments.
                BaseDialogFragment.displayActionDialog(payWithPromptPayFragment, 2131231284, 2132018749, 2132083301);
                return unit;
            default:
                BaseDialogFragment.displayActionDialog(payWithPromptPayFragment, 2131231314, 2132018748, 2132083288);
                return unit;
        }
    }
}
