/*
 * A BaseViewModel subclass that adds no fields or methods of its own.
 */
package app.payment.checkout;

import app.coroutines2.BaseViewModel;

public final class PaidState extends BaseViewModel {
}
