/*
 * One Function0 whose index selects among three behaviours for a DeliveryAddressFragment. Index 0
 * runs the fragment's back handling, index 1 builds Koin injection parameters from the fragment's
 * navigation arguments, and any other index navigates with a fixed action id. Every case returns
 * Unit except index 1, which returns the parameter holder.
 */
package app.payment3;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.galvara.payment.ui.DeliveryAddressFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeliveryAddressAction implements Function0 {
    public final int index;
    public final DeliveryAddressFragment fragment;

    public DeliveryAddressAction(DeliveryAddressFragment deliveryAddressFragment, int i) {
        this.index = i;
        this.fragment = deliveryAddressFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                this.fragment.handleBackAction();
                return Unit.INSTANCE;
            }
            case 1: {
                Object[] objArr = new Object[2];
                Lazy navArgs = this.fragment.navArgs;
                // Parameters are positional: the selected address id sits at position 0 and the
                // payment summary token at position 1, so consumers that read them by index depend
                // on this order.
                objArr[0] = ((DeliveryAddressFragmentArgs) navArgs.getValue()).getSelectedAddressId();
                objArr[1] = ((DeliveryAddressFragmentArgs) navArgs.getValue()).getPaymentSummaryToken();
                return new org.koin.core.parameter.ParametersHolder(kotlin.collections.ArraysKt.toMutableList(objArr), null);
            }
            default: {
                FragmentKt.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(2131361865));
                return Unit.INSTANCE;
            }
        }
    }
}
