/*
 * BaseViewModel subclass that adds no fields or methods of its own.
 */
package app.payment.managecard;

import app.coroutines2.BaseViewModel;

public final class ManageChannelsViewModel extends BaseViewModel {
    public ManageChannelsViewModel() {
    }
}
