/*
 * A Function0 that runs one of two PIN setup actions on its fragment, chosen by variant. Variant 0
 * calls onPostCreate; any other value restarts setup by clearing both entered PINs and returning
 * the view model to the SETUP_PIN step. Both paths return Unit.
 */
package app.auth2;

import com.galvara.iam.ui.PinSetupFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class PinSetupAction implements Function0 {
    // Selects which of the merged actions this instance runs
    public final int variant;
    public final PinSetupFragment fragment;

    public PinSetupAction(PinSetupFragment pinSetupFragment, int i) {
        this.variant = i;
        this.fragment = pinSetupFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        PinSetupFragment fragment2 = this.fragment;
        switch (i) {
            case 0:
                KProperty[] unused = PinSetupFragment.$$delegatedProperties;
                fragment2.onPostCreate();
                return unit;
            // Every variant other than 0 lands here, so a caller passing 1, 2 or any other number
            // gets the same restart.
            default:
                KProperty[] unused2 = PinSetupFragment.$$delegatedProperties;
                SetPinViewModel viewModel = fragment2.getViewModel();
                // New empty deques for both pinFirst and pinConfirm mean the restart keeps no
                // digits from either entry.
                viewModel.pinFirst.postValue(new kotlin.collections.ArrayDeque());
                viewModel.pinConfirm.postValue(new kotlin.collections.ArrayDeque());
                viewModel.stepState.postValue(PinSetupStep.SETUP_PIN);
                return unit;
        }
    }
}
