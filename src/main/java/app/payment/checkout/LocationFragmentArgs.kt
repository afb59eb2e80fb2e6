/*
 * Carries the optional location model for a navigation destination and rebuilds it from a Bundle.
 * fromBundle reads the locationModel key and returns args holding null when the key is absent.
 * Equality, hashing and toString consider only that one field.
 */
package app.payment.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.payment.LocationModel
import java.io.Serializable

class LocationFragmentArgs(val locationModel: LocationModel?) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationFragmentArgs) return false
        if (locationModel != other.locationModel) return false
        return true
    }

    override fun hashCode(): Int {
        return locationModel.hashCode()
    }

    override fun toString(): String {
        return "SelectLocationFragmentArgs(locationModel=" + locationModel + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal app-defined Parcelable
            // classes when get is called below.
            bundle.classLoader = LocationFragmentArgs::class.java.classLoader
            val locationModel = if (bundle.containsKey("locationModel")) {
                // This checks the declared class, not the stored value. If the stored value has a
                // different type, the cast below throws ClassCastException, while a stored null
                // passes through as null.
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocationModel::class.java)
                ) {
                    bundle.get("locationModel") as LocationModel?
                } else {
                    throw UnsupportedOperationException(
                        LocationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }

            return LocationFragmentArgs(locationModel)
        }
    }
}
