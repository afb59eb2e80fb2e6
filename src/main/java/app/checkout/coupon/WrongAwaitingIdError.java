/*
 * Provides one shared INSTANCE of this ApiException, created once in the static initializer with
 * the no-argument constructor.
 */
package app.checkout.coupon;

import activities.ApiException;

public final class WrongAwaitingIdError extends ApiException {
    public static final WrongAwaitingIdError INSTANCE;

    static {
        PaymentAwaitingStatus status = PaymentAwaitingStatus.WRONG_AWAITING_ID;
        INSTANCE = new WrongAwaitingIdError();
    }
}
