/*
 * Puts three actions for an UnpaidOrderActivityFragment behind one Function0, chosen by
 * $r8$classId. Id 0 returns K8.a_2.s applied to the activityDetail from the navigation args. Id 1
 * calls onPostCreate. Any other id builds a checkout payload for the order and starts
 * PaymentActivity with it through the fragment's activityLauncher.
 */
package activity.detail.ui;

import android.content.Intent;

import com.galvara.core.model.payment.CheckOutPayload;
import com.galvara.core.model.payment.ProductType;
import com.galvara.core.model.payment.RequestCheckOutType;
import com.galvara.payment.ui.PaymentActivity;
import com.weldalia.elrotra.core.activity.ui.UnpaidOrderActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class UnpaidOrderCallback implements Function0 {
    public final int $r8$classId;
    public final UnpaidOrderActivityFragment this$0;

    public UnpaidOrderCallback(UnpaidOrderActivityFragment unpaidOrderActivityFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = unpaidOrderActivityFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        UnpaidOrderActivityFragment unpaidOrderActivityFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                return K8.a_2.s(((UnpaidOrderArgs) unpaidOrderActivityFragment.navArgs.getValue()).activityDetail);
            case 1:
                KProperty[] kPropertyArr = UnpaidOrderActivityFragment.propertyDelegates;
                unpaidOrderActivityFragment.onPostCreate();
                return unit;
            default:
                KProperty[] kPropertyArr2 = UnpaidOrderActivityFragment.propertyDelegates;
                // The payload sets the checkout type to ORDER, the product type to PHYSICAL and
                // the order ref code from the view model's activityDetail; the other nullable
                // arguments are passed as null.
                CheckOutPayload.Order order = new CheckOutPayload.Order(null, null, RequestCheckOutType.ORDER, unpaidOrderActivityFragment.getViewModel().activityDetail.getOrderRefCode(), ProductType.PHYSICAL, null, null, null, null, false, 995, null);
                Intent intent = new Intent(unpaidOrderActivityFragment.requireContext(), PaymentActivity.class);
                // PaymentActivity must read the payload under this same "checkout-payload-extra"
                // key.
                intent.putExtra("checkout-payload-extra", order);
                unpaidOrderActivityFragment.activityLauncher.launch(intent);
                return unit;
        }
    }
}
