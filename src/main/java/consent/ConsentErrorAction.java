package consent;

import com.galvara.legal.ui.consent.ConsentViewModel;
import common.UnitValue;
import functions.Callback;
import app.coroutines2.BaseViewModel;

/**
 * Callback for the submission error dialog, where the mode picks the reaction.
 */
public final class ConsentErrorAction implements Callback {
    public final int mode;
    public final ConsentViewModel viewModel;

    public ConsentErrorAction(ConsentViewModel consentViewModel, int n) {
        this.mode = n;
        this.viewModel = consentViewModel;
    }

    @Override
    public final Object invoke() {
        // Mode 0 dismisses, mode 1 completes and mode 2 refetches consents. Any other mode
        // refetches users.
        switch (this.mode) {
            default: {
                BaseViewModel.launchWithMessage(this.viewModel, new FetchUsersSuspend(this.viewModel, null));
                return UnitValue.instance;
            }
            case 2: {
                BaseViewModel.launchWithMessage(this.viewModel, new FetchConsentsSuspend(this.viewModel, null));
                return UnitValue.instance;
            }
            case 1: {
                this.viewModel.dispatchAction(ConsentCompleted.instance);
                return UnitValue.instance;
            }
            // Case 0 falls through to the dismiss after the switch.
            case 0: 
        }
        this.viewModel.dispatchAction(ConsentDismissed.instance);
        return UnitValue.instance;
    }
}
