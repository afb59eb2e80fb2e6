/*
 * Provides one shared INSTANCE of this ApiException, built once by the static initializer with the
 * no-argument constructor.
 */
package app.checkout.coupon;

import activities.ApiException;

public final class WrongAwaitingIdHolder extends ApiException {
    public static final WrongAwaitingIdHolder INSTANCE;

    static {
        PaymentAwaitingStatus status = PaymentAwaitingStatus.WRONG_AWAITING_ID;
        INSTANCE = new WrongAwaitingIdHolder();
    }
}
