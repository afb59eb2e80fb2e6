/*
 * Mutable default flag, postcode and street held on a BaseViewModel subclass.
 */
package address;

import app.coroutines2.BaseViewModel;

public final class DeliveryFormState extends BaseViewModel {
    public boolean isDefault;
    public String postcode;
    public String street;
}
