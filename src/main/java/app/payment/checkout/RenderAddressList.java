/*
 * Value holder for a list of addresses. Equality and hash depend only on addressList, so two
 * instances with equal lists are equal. A null list makes equals and hashCode throw
 * NullPointerException.
 */
package app.payment.checkout;

import java.util.ArrayList;

public final class RenderAddressList extends BaseModel {

    public final ArrayList addressList;

    public RenderAddressList(ArrayList addressList) {
        this.addressList = addressList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderAddressList)) {
            return false;
        }
        RenderAddressList renderAddressListUI = (RenderAddressList) obj;
        // Delegates to ArrayList.equals, so the same elements in the same order are needed.
        return this.addressList.equals(renderAddressListUI.addressList);
    }

    @Override
    public int hashCode() {
        return this.addressList.hashCode();
    }

    @Override
    public String toString() {
        // The text says RenderAddressListUI, not the class name.
        return "RenderAddressListUI(addressList=" + this.addressList + ")";
    }
}
