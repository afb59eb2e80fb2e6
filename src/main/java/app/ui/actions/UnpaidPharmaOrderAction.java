/*
 * Zero-argument callback for the unpaid pharmacy order fragment. Kind 0 returns Koin parameters
 * with the activity detail from the navigation arguments. Kind 1 retries. Every other kind opens
 * payment for the order.
 */
package app.ui.actions;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.galvara.core.model.payment.CheckOutPayload;
import com.galvara.core.model.payment.ProductType;
import com.galvara.core.model.payment.RequestCheckOutType;
import com.galvara.payment.ui.PaymentActivity;
import com.weldalia.elrotra.core.activity.ui.UnpaidPharmaOrderActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class UnpaidPharmaOrderAction implements Function0 {
    public final int kind;
    public final UnpaidPharmaOrderActivityFragment fragment;

    public UnpaidPharmaOrderAction(UnpaidPharmaOrderActivityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        UnpaidPharmaOrderActivityFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                return ParametersHolderKt.parametersOf(((UnpaidPharmaOrderFragmentArgs) fragment.navArgs.getValue()).activityDetail);
            case 1: {
                fragment.retry();
                return unit;
            }
            default: {
                // Builds the same kind of order payload as the non-pharmacy unpaid order: only the
                // order reference code comes from the view model's detail. The type ORDER, product
                // PHYSICAL and the remaining fixed or null arguments are identical.
                CheckOutPayload.Order request = new CheckOutPayload.Order(null, null, RequestCheckOutType.ORDER, fragment.getViewModel().activityDetail.getOrderRefCode(), ProductType.PHYSICAL, null, null, null, null, false, 995, null);
                Intent intent = new Intent(fragment.requireContext(), PaymentActivity.class);
                intent.putExtra("checkout-payload-extra", request);
                // The payment result comes back through the fragment's resultLauncher, which must
                // already be registered when this branch runs.
                ActivityResultLauncher<Intent> launcher = fragment.resultLauncher;
                launcher.launch(intent);
                return unit;
            }
        }
    }
}
