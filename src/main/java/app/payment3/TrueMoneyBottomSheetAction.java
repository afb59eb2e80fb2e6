/*
 * Provides two no-argument actions for AddTrueMoneyBottomSheetFragment, picked by $r8$classId.
 * Case 0 deserializes the paymentChannelSingle navigation argument with
 * PaymentChannelGroupConverter and returns what AppointmentIntentUtils.fromChannelGroup makes of
 * it.
 */
package app.payment3;

import app.util.AppointmentIntentUtils;
import com.galvara.core.model.payment.PaymentChannelGroupConverter;
import com.galvara.payment.ui.AddTrueMoneyBottomSheetFragment;

public final class TrueMoneyBottomSheetAction implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final AddTrueMoneyBottomSheetFragment fragment;

    public TrueMoneyBottomSheetAction(AddTrueMoneyBottomSheetFragment addTrueMoneyBottomSheetFragment, int i) {
        this.$r8$classId = i;
        this.fragment = addTrueMoneyBottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        AddTrueMoneyBottomSheetFragment addTrueMoneyBottomSheetFragment = this.fragment;
        switch (i) {
            case 0:
                return AppointmentIntentUtils.fromChannelGroup(PaymentChannelGroupConverter.INSTANCE.deserialize(((AddTrueMoneyBottomSheetFragmentArgs) addTrueMoneyBottomSheetFragment.navArgs.getValue()).paymentChannelSingle));
            default:
                // Every id other than 0 lands here: the sheet is dismissed and Unit returned.
                addTrueMoneyBottomSheetFragment.dismiss();
                return kotlin.Unit.INSTANCE;
        }
    }
}
