/*
 * Payment UI state carrying an address list, with value equality based only on that list.
 */
package app.payment3;

import java.util.ArrayList;

public final class RenderAddressListUi extends PaymentUiState {
    public final ArrayList addressList;

    public RenderAddressListUi(ArrayList arrayList) {
        this.addressList = arrayList;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two states are equal when their lists are equal element by element, which matches
        // hashCode, since it also uses only the list.
        return (other instanceof RenderAddressListUi) && this.addressList.equals(((RenderAddressListUi) other).addressList);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.addressList.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "RenderAddressListUI(addressList=" + this.addressList + ')';
    }
}
