/*
 * Describes the navigation action from the address list to the address form. It carries the form
 * mode and an optional address, which are packed into a new Bundle each time arguments is read.
 * Its keys, manageDeliveryType and address, are the ones ManageDeliveryInformationArgs.fromBundle
 * reads back.
 */
package manageDelivery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.ManageDeliveryType
import java.io.Serializable

data class ManageDeliveryAddressDirections(
    val manageDeliveryType: ManageDeliveryType,
    val address: Address?
) : NavDirections {
    override val actionId: Int
        get() {
            return 2131361879
        }
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The mode is stored as Parcelable when its type allows that, and otherwise as
            // Serializable; a type that is neither throws, so the mode is never left out of the
            // bundle.
            if (Parcelable::class.java.isAssignableFrom(ManageDeliveryType::class.java)) {
                result.putParcelable("manageDeliveryType",
                        this.manageDeliveryType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ManageDeliveryType::class.java)) {
                result.putSerializable("manageDeliveryType", this.manageDeliveryType as
                        Serializable)
            } else {
                throw UnsupportedOperationException(ManageDeliveryType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null address is written as a null entry under its key; if Address is neither
            // Parcelable nor Serializable, no address key is written at all, and fromBundle then
            // yields a null address.
            if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                result.putParcelable("address", this.address as Parcelable?)
            }else if(Serializable::class.java.isAssignableFrom(Address::class.java)) {
                result.putSerializable("address", this.address as Serializable?)
            }
            return result
        }

    override fun toString(): String {
        return "ActionManageDeliveryAddressFragmentToManageDeliveryInformationFragment(manageDeliveryType=$manageDeliveryType, address=$address)"
    }
}
