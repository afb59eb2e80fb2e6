/*
 * View model holding a single mutable checkout payload field, initially null.
 */
package app.payment3;

import app.base.BaseViewModel;

import com.galvara.core.model.payment.CheckOutPayload;

public final class CheckoutPayloadViewModel extends BaseViewModel {
    public CheckOutPayload payload;
}
