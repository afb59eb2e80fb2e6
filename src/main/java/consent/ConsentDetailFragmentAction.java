package consent;

import com.galvara.legal.ui.consent.ConsentDetailFragment;
import common.UnitValue;
import functions.Callback;

/**
 * Mode 0 reloads the detail page. Any other mode re-checks the box and clears the pending-update
 * flag.
 */
public final class ConsentDetailFragmentAction implements Callback {
    public final int mode;
    public final ConsentDetailFragment fragment;

    public ConsentDetailFragmentAction(ConsentDetailFragment consentDetailFragment, int n) {
        this.mode = n;
        this.fragment = consentDetailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                this.fragment.getBinding().consentCheckBox.setChecked(true);
                this.fragment.isTryUpdateConsent = false;
                return UnitValue.instance;
            }
            case 0: 
        }
        this.fragment.reload();
        return UnitValue.instance;
    }
}
