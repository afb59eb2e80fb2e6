package app.payment.managecard;

import com.galvara.payment.ui.managePayment.ManageCardDetailsFragment;

import app.coroutines2.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * caseIndex picks the handler. For 0 the argument must be Unit, for any other value an Exception.
 * A wrong type fails the cast.
 */
public final class CardDetailsDialogAction implements Function1 {
    public final int caseIndex;
    public final ManageCardDetailsFragment fragment;

    public CardDetailsDialogAction(ManageCardDetailsFragment manageCardDetailsFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = manageCardDetailsFragment;
    }

    @Override
    public final Object invoke(Object argument) {
        Integer num = 2132017760;
        ManageCardDetailsFragment fragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Unit value = (Unit) argument;
                fragment.showToastResultDialog(2132017762, 2131099923, null, 2131231231, (kotlin.jvm.functions.Function0) new ManageCardDetailsActions(fragment, 5), "");
                return unit;
            default:
                Exception exception = (Exception) argument;
                // Unlike the success dialog, the error dialog passes an extra resource argument.
                fragment.showToastResultDialog(2132017761, 2131100598, num, 2131231546, (kotlin.jvm.functions.Function0) new ManageCardDetailsActions(fragment, 3), "");
                return unit;
        }
    }
}
