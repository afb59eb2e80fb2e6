/*
 * Wraps one of two DeliveryServiceFragment callbacks as a no-argument function picked by kind.
 * Kind 0 reads the selected delivery service id and checkout token from the fragment's navigation
 * args and returns them in a Koin ParametersHolder. Every other kind calls onPostCreate and
 * returns Unit.
 */
package app.payment.checkout;

import com.galvara.payment.ui.DeliveryServiceFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DeliveryServiceAction2 implements Function0 {
    // Selects which of the fragment's callbacks this instance runs.
    public final int kind;

    public final DeliveryServiceFragment fragment;

    public DeliveryServiceAction2(DeliveryServiceFragment deliveryServiceFragment, int i) {
        this.kind = i;
        this.fragment = deliveryServiceFragment;
    }

    @Override
    public final Object invoke() {
        DeliveryServiceFragment deliveryServiceFragment = this.fragment;
        switch (this.kind) {
            // Passes the selected delivery service id and then the checkout token, in that order,
            // to mutableListOf, and wraps the result in org.koin.core.parameter.ParametersHolder.
            case 0: {
                KProperty[] properties = DeliveryServiceFragment.delegatedProperties;
                Object[] elements = new Object[2];
                Lazy lazy = deliveryServiceFragment.args;
                // args is a kotlin Lazy, which initialises once and then returns the same object,
                // so both reads come from a single DeliveryServiceFragmentArgs.
                elements[0] = ((DeliveryServiceFragmentArgs) lazy.getValue()).getSelectedDeliveryServiceId();
                elements[1] = ((DeliveryServiceFragmentArgs) lazy.getValue()).getCheckoutToken();
                return new org.koin.core.parameter.ParametersHolder(kotlin.collections.CollectionsKt.mutableListOf(elements), null);
            }
            // Every kind other than 0, negative values included, lands here.
            default: {
                KProperty[] properties = DeliveryServiceFragment.delegatedProperties;
                deliveryServiceFragment.onPostCreate();
                return Unit.INSTANCE;
            }
        }
    }
}
