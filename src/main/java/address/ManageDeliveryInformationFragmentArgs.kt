/*
 * Holds the arguments for the address information screen and rebuilds them from a Bundle. The
 * add-or-edit type is required and must not be null, while the address is optional and defaults to
 * null. fromBundle reads the same keys that the navigation action writes.
 */
package address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.ManageDeliveryType
import java.io.Serializable

public data class ManageDeliveryInformationFragmentArgs(
  public val manageDeliveryType: ManageDeliveryType,
  public val address: Address? = null
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ManageDeliveryInformationFragmentArgs {
      // The class loader is set before any value is read, so that stored Parcelable or
      // Serializable instances of these model classes can be loaded.
      bundle.classLoader = ManageDeliveryInformationFragmentArgs::class.java.classLoader
      // The type is checked in this order: the key must be present, the class must be Parcelable
      // or Serializable, and the value must not be null. Each failed check throws, so a returned
      // instance always has a type.
      val __manageDeliveryType : ManageDeliveryType?
      if (bundle.containsKey("manageDeliveryType")) {
        if (Parcelable::class.java.isAssignableFrom(ManageDeliveryType::class.java) ||
            Serializable::class.java.isAssignableFrom(ManageDeliveryType::class.java)) {
          __manageDeliveryType = bundle.get("manageDeliveryType") as ManageDeliveryType?
          if (__manageDeliveryType == null) {
            throw IllegalArgumentException("Argument \"manageDeliveryType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ManageDeliveryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"manageDeliveryType\" is missing and does not have an android:defaultValue")
      }
      // A missing address key gives null, and a key stored with a null value also gives null. This
      // matches the ADD action, which passes no address.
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
        __address = null
      }
      // The result is a data class, so two argument sets with equal values are equal.
      return ManageDeliveryInformationFragmentArgs(__manageDeliveryType, __address)
    }
  }
}
