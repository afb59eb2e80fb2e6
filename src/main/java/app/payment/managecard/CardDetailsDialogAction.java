/*
 * Function1 callback for the manage-card details fragment that turns the outcome of a card
 * deletion into a result dialog. The caseIndex set at construction picks the branch. invoke then
 * casts its argument to the type that branch expects and calls showToastResultDialog with a title,
 * colour, optional message, icon and a ManageCardDetailsActions callback.
 */
package app.payment.managecard;

import com.weldalia.elrotra.R;
import com.galvara.payment.ui.managePayment.ManageCardDetailsFragment;

import app.coroutines2.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class CardDetailsDialogAction implements Function1 {
    public final int caseIndex;
    public final ManageCardDetailsFragment fragment;

    public CardDetailsDialogAction(ManageCardDetailsFragment manageCardDetailsFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = manageCardDetailsFragment;
    }

    @Override
    public final Object invoke(Object argument) {
        Integer num = R.string.manage_card_delete_failed_message;
        ManageCardDetailsFragment fragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        // Case 0 expects a Unit and shows the deleted dialog with a null message and callback case
        // 5. Any other index expects an Exception and shows the failure dialog with the
        // delete-failed message and callback case 3; an argument of the wrong type throws
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                Unit value = (Unit) argument;
                fragment.showToastResultDialog(R.string.manage_card_deleted_title, R.color.search_filter_chip_close_tint, null, R.drawable.ic_manage_card_deleted, (kotlin.jvm.functions.Function0) new ManageCardDetailsActions(fragment, 5), "");
                return unit;
            default:
                Exception exception = (Exception) argument;
                fragment.showToastResultDialog(R.string.manage_card_delete_failed_title, R.color.manage_card_delete_failed_color, num, R.drawable.ic_manage_card_delete_failed, (kotlin.jvm.functions.Function0) new ManageCardDetailsActions(fragment, 3), "");
                return unit;
        }
    }
}
