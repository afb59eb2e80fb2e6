/*
 * Zero-argument callback for the unpaid order fragment. Kind 0 returns Koin parameters with the
 * activity detail from the navigation arguments. Kind 1 retries. Any other kind starts payment for
 * the order. Only kind 0 returns something other than Unit.
 */
package app.ui.actions;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.galvara.core.model.payment.CheckOutPayload;
import com.galvara.core.model.payment.ProductType;
import com.galvara.core.model.payment.RequestCheckOutType;
import com.galvara.payment.ui.PaymentActivity;
import com.weldalia.elrotra.core.activity.ui.UnpaidOrderActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class UnpaidOrderAction implements Function0 {
    public final int kind;
    public final UnpaidOrderActivityFragment fragment;

    public UnpaidOrderAction(UnpaidOrderActivityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        UnpaidOrderActivityFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                return ParametersHolderKt.parametersOf(((UnpaidOrderNavArgs) fragment.navArgs.getValue()).activityDetail);
            case 1: {
                fragment.retry();
                return unit;
            }
            default: {
                // Only the order reference code comes from the view model's current detail. The
                // checkout type is ORDER, the product type is PHYSICAL, the boolean is false, and
                // the other positions are null or fixed values.
                CheckOutPayload.Order request = new CheckOutPayload.Order(null, null, RequestCheckOutType.ORDER, fragment.getViewModel().activityDetail.getOrderRefCode(), ProductType.PHYSICAL, null, null, null, null, false, 995, null);
                // The payload is attached under the checkout extra key, which the payment screen
                // reads.
                Intent intent = new Intent(fragment.requireContext(), PaymentActivity.class);
                intent.putExtra("checkout-payload-extra", request);
                // Payment is started through the fragment's launcher, so its outcome returns to
                // that launcher's callback rather than to this method.
                ActivityResultLauncher<Intent> launcher = fragment.launcher;
                launcher.launch(intent);
                return unit;
            }
        }
    }
}
