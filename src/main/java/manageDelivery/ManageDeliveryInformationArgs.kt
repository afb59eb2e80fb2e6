/*
 * Rebuilds the address form's navigation arguments from a Bundle, where the mode is required and
 * must be non-null and the address is optional. It mirrors the keys and the
 * Parcelable-or-Serializable rule that ManageDeliveryAddressDirections uses when packing the same
 * two values.
 */
package manageDelivery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.ManageDeliveryType
import java.io.Serializable

data class ManageDeliveryInformationArgs(
    val manageDeliveryType: ManageDeliveryType,
    val address: Address?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageDeliveryInformationArgs {
            // The class loader is set first so that Parcelable values in the bundle can be
            // unmarshalled into the app's own classes.
            bundle.setClassLoader(ManageDeliveryInformationArgs::class.java.classLoader)
            val __manageDeliveryType : ManageDeliveryType?
            if (bundle.containsKey("manageDeliveryType")) {
                if (Parcelable::class.java.isAssignableFrom(ManageDeliveryType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ManageDeliveryType::class.java)) {
                    // The stored value is cast straight to the mode type, so a value of any other
                    // type under this key throws ClassCastException.
                    __manageDeliveryType = bundle.get("manageDeliveryType") as ManageDeliveryType?
                } else {
                    throw UnsupportedOperationException(ManageDeliveryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null mode that is present is rejected just like a missing key, so the returned
                // args always hold a mode.
                if (__manageDeliveryType == null) {
                    throw IllegalArgumentException("Argument \"manageDeliveryType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"manageDeliveryType\" is missing and does not have an android:defaultValue")
            }
            val __address : Address?
            if (bundle.containsKey("address")) {
                if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
                    Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    __address = bundle.get("address") as Address?
                } else {
                    throw UnsupportedOperationException(Address::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing address key is not an error; the args then carry no address.
                __address = null
            }
            return ManageDeliveryInformationArgs(__manageDeliveryType, __address)
        }
    }

    override fun toString(): String {
        return "ManageDeliveryInformationFragmentArgs(manageDeliveryType=$manageDeliveryType, address=$address)"
    }
}
