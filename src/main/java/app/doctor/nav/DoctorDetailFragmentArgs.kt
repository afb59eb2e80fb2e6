/*
 * Rebuilds the doctor detail screen's arguments, a doctor USID string and an AppointmentType, from
 * a navigation Bundle. fromBundle reads doctorUSID first and then appointmentType. A missing key
 * or a null value throws IllegalArgumentException, so a returned instance always holds both
 * values.
 */
package app.doctor.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.doctor.AppointmentType
import java.io.Serializable
import util.bundleHasKey

public data class DoctorDetailFragmentArgs(
    public val doctorUSID: String,
    public val appointmentType: AppointmentType
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DoctorDetailFragmentArgs {
            val doctorUSID : String
            // An absent key and a key holding null are rejected separately, so the two cases give
            // different messages.
            if (bundleHasKey(bundle, "bundle", DoctorDetailFragmentArgs::class.java, "doctorUSID")) {
                doctorUSID = bundle.getString("doctorUSID")
                    ?: throw IllegalArgumentException("Argument \"doctorUSID\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"doctorUSID\" is missing and does not have an android:defaultValue"
                )
            }
            if (bundle.containsKey("appointmentType")) {
                // The check uses the declared AppointmentType class, so whether the else branch
                // can be reached depends on that type, not on what the bundle contains.
                if (Parcelable::class.java.isAssignableFrom(AppointmentType::class.java)
                    || Serializable::class.java.isAssignableFrom(AppointmentType::class.java)) {
                    // bundle.get returns the stored object untyped, so the cast throws
                    // ClassCastException if the key holds some other type.
                    val typeSerializable : AppointmentType = bundle.get("appointmentType") as AppointmentType? ?:
                            throw IllegalArgumentException("Argument \"appointmentType\" is marked as non-null but was passed a null value.")
                    return DoctorDetailFragmentArgs(doctorUSID, typeSerializable)
                } else {
                    throw UnsupportedOperationException(AppointmentType::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"appointmentType\" is missing and does not have an android:defaultValue"
                )
            }
        }
    }
}
