/*
 * Holds the two navigation arguments, doctorId and appointmentType, for the doctor detail screen,
 * and compares them by value. fromBundle rebuilds an instance from a Bundle. It throws
 * IllegalArgumentException when either key is absent or holds null, so a returned instance always
 * has both values set.
 */
package app.doctor.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.doctor.AppointmentType
import java.io.Serializable

class DoctorDetailFragmentArgs(
    val doctorId: String,
    val appointmentType: AppointmentType
) : NavArgs {
    override fun equals(`other`: Any?): Boolean {
        if (this === other) return true
        if (other !is DoctorDetailFragmentArgs) return false
        if (doctorId != other.doctorId) return false
        if (appointmentType != other.appointmentType) return false
        return true
    }

    /**
     * Combines the two field hashes with the 31 multiplier, using the same fields that equals
     * compares, so equal args hash alike.
     */
    override fun hashCode(): Int {
        var result = doctorId.hashCode()
        result = 31 * result + appointmentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "DoctorDetailFragmentArgs(doctorId=$doctorId, appointmentType=$appointmentType)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DoctorDetailFragmentArgs {
            // Sets the class loader so a Parcelable or Serializable value stored in the bundle can
            // be rebuilt with classes this module can see.
            bundle.setClassLoader(DoctorDetailFragmentArgs::class.java.classLoader)
            val __doctorId : String?
            if (bundle.containsKey("doctorId")) {
                __doctorId = bundle.getString("doctorId")
                if (__doctorId == null) {
                    throw IllegalArgumentException("Argument \"doctorId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"doctorId\" is missing and does not have an android:defaultValue")
            }
            val __appointmentType : AppointmentType?
            if (bundle.containsKey("appointmentType")) {
                // The check looks at the AppointmentType class, not the stored value, so the
                // UnsupportedOperationException branch depends only on the type.
                if (Parcelable::class.java.isAssignableFrom(AppointmentType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AppointmentType::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the explicit null
                    // check below and does not fail inside the cast.
                    __appointmentType = bundle.get("appointmentType") as AppointmentType?
                    if (__appointmentType == null) {
                        throw IllegalArgumentException("Argument \"appointmentType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AppointmentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appointmentType\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, because every other path has already thrown.
            return DoctorDetailFragmentArgs(__doctorId, __appointmentType)
        }
    }
}
