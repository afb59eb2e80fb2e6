/*
 * Gives the consent detail fragment one of two callbacks, chosen by mode. Mode 0 reloads the
 * fragment; any other value ticks the consent checkbox and sets isTryUpdateConsent to false.
 */
package consent;

import com.galvara.legal.ui.consent.ConsentDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentDetailFragmentAction implements Function0 {
    public final int mode;
    public final ConsentDetailFragment fragment;

    public ConsentDetailFragmentAction(ConsentDetailFragment consentDetailFragment, int n) {
        this.mode = n;
        this.fragment = consentDetailFragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 falls through to reload; for example mode 1 or 5 both tick the checkbox.
        switch (this.mode) {
            default: {
                this.fragment.getBinding().consentCheckBox.setChecked(true);
                this.fragment.isTryUpdateConsent = false;
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.fragment.reload();
        return Unit.INSTANCE;
    }
}
