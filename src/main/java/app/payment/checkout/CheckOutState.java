/*
 * A BaseViewModel subclass holding one mutable CheckOutPayload, null until something assigns it.
 */
package app.payment.checkout;

import app.coroutines2.BaseViewModel;
import com.galvara.core.model.payment.CheckOutPayload;

public final class CheckOutState extends BaseViewModel {
    public CheckOutPayload payload;
}
