/*
 * Function0 callback for the payment channels fragment, with the caseIndex set at construction
 * choosing the action that invoke runs. Index 0 navigates by a fixed action id. Index 1, and any
 * index of 3 or more, start LoadCardListTask on the fragment's view model through
 * BaseViewModel.launchWithMessage. Index 2 finishes the host activity. Each branch returns Unit.
 */
package app.payment.managecard;

import android.app.Activity;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.galvara.payment.ui.managePayment.ManagePaymentChannelsFragment;

import app.coroutines2.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ChannelsFragmentAction implements Function0 {
    public final int caseIndex;
    public final ManagePaymentChannelsFragment fragment;

    public ChannelsFragmentAction(ManagePaymentChannelsFragment managePaymentChannelsFragment, int i) {
        this.caseIndex = i;
        this.fragment = managePaymentChannelsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                KProperty[] kPropertyArr = ManagePaymentChannelsFragment.bindingProperties;
                // The action id is a raw integer, so it must be an action reachable from the
                // current navigation destination, or navigate throws IllegalArgumentException.
                FragmentKt.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(2131361881));
                return Unit.INSTANCE;
            case 1:
                KProperty[] kPropertyArr2 = ManagePaymentChannelsFragment.bindingProperties;
                ManageCardChannelsViewModel viewModel = this.fragment.getViewModel();
                // getClass is called here so that a null view model fails with
                // NullPointerException before any task is built.
                viewModel.getClass();
                BaseViewModel.launchWithMessage(viewModel, new LoadCardListTask(viewModel, null));
                return Unit.INSTANCE;
            case 2:
                KProperty[] kPropertyArr3 = ManagePaymentChannelsFragment.bindingProperties;
                Activity activity = this.fragment.getActivity();
                // getActivity returns null when the fragment is detached, and in that case nothing
                // is finished.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            default:
                KProperty[] kPropertyArr4 = ManagePaymentChannelsFragment.bindingProperties;
                ManageCardChannelsViewModel viewModel2 = this.fragment.getViewModel();
                viewModel2.getClass();
                BaseViewModel.launchWithMessage(viewModel2, new LoadCardListTask(viewModel2, null));
                return Unit.INSTANCE;
        }
    }
}
