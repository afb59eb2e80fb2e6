/*
 * Describes the navigation action from the address list to the address information screen. It
 * carries the add-or-edit type and an optional address, exposes the action id, and packs both
 * values into a Bundle whenever arguments is read. equals and hashCode use both values, so two
 * actions with the same type and address are equal.
 */
package address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.ManageDeliveryType
import com.galvara.payment.R
import java.io.Serializable

public class ActionManageDeliveryAddressFragmentToManageDeliveryInformationFragment public constructor(
    _manageDeliveryType: ManageDeliveryType,
    _address: Address?
) : NavDirections {
  public val manageDeliveryType: ManageDeliveryType = _manageDeliveryType

  public val address: Address? = _address

  public override val actionId: Int = R.id.actionManageDeliveryAddressFragmentToManageDeliveryInformationFragment

  /**
   * A new Bundle is built on every read. The type is stored as Parcelable if ManageDeliveryType
   * implements it; otherwise it is stored as Serializable if it implements that.
   */
  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ManageDeliveryType::class.java)) {
        result.putParcelable("manageDeliveryType", this.manageDeliveryType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ManageDeliveryType::class.java)) {
        result.putSerializable("manageDeliveryType", this.manageDeliveryType as Serializable)
      } else {
        // If the type implements neither interface, reading arguments throws.
        throw UnsupportedOperationException(ManageDeliveryType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // If Address implements neither interface, the address key is not written and no exception
      // is thrown. A null address is stored under its key as null.
      if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
        result.putParcelable("address", this.address as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
        result.putSerializable("address", this.address as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionManageDeliveryAddressFragmentToManageDeliveryInformationFragment

    if (manageDeliveryType != other.manageDeliveryType) return false
    if (address != other.address) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = manageDeliveryType.hashCode()
    // Combines the two hashes with the usual factor of 31; a null address adds 0. For example, a
    // type hash of 2 and a null address give 62.
    result = 31 * result + (address?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionManageDeliveryAddressFragmentToManageDeliveryInformationFragment(manageDeliveryType=${manageDeliveryType}, address=${address})"
}
