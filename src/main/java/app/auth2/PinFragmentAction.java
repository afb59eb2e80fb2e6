package app.auth2;

import android.app.Activity;


import com.galvara.iam.ui.PinFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 that stands for several PinFragment actions, chosen by variant. All of them return
 * Unit except the default, which returns navigation parameters.
 */
public final class PinFragmentAction implements Function0 {
    // Selects which of the merged actions this instance runs
    public final int variant;
    public final PinFragment fragment;

    public PinFragmentAction(PinFragment pinFragment, int variant) {
        this.variant = variant;
        this.fragment = pinFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.fragment.onPostCreate();
                return Unit.INSTANCE;
            case 1:
                ResetPinViewModel viewModel = this.fragment.getViewModel();
                // Variant 1 starts ObserveVerifyCoroutine in the reset view model's scope, so it
                // stops when that view model is cleared.
                viewModel.observeVerify();
                return Unit.INSTANCE;
            case 2:
                Activity activity3 = this.fragment.getActivity();
                // Variants 2 and 4 finish the host activity. When the fragment is not attached,
                // getActivity is null and nothing happens.
                if (activity3 != null) {
                    activity3.finish();
                }
                return Unit.INSTANCE;
            case 3:
                // The reset code went by SMS: the dialog closes and the pad, enabled again, takes
                // the new PIN (ResetPinCoroutine sends it with the forgot-PIN token).
                return Unit.INSTANCE;
            case 4:
                Activity activity5 = this.fragment.getActivity();
                if (activity5 != null) {
                    activity5.finish();
                }
                return Unit.INSTANCE;
            default:
                PinFragmentArgs navArgs = this.fragment.getNavArgs();
                // Default packs validatedToken and then sessionId, in that order, from the
                // navigation arguments.
                Object[] objArr = {navArgs.getValidatedToken(), navArgs.getSessionId()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(objArr);
        }
    }
}
