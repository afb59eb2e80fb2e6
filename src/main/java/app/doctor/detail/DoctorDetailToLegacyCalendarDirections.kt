/*
 * Navigation direction that passes a DoctorData to the legacy calendar action. Each read of
 * arguments builds a fresh Bundle with the value under "doctorData". The value is written as
 * Parcelable if DoctorData implements it, else as Serializable, else the getter throws
 * UnsupportedOperationException.
 */
package app.doctor.detail

import com.galvara.doctor.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.doctor.DoctorData
import java.io.Serializable

class DoctorDetailToLegacyCalendarDirections(
    val doctorData: DoctorData
) : NavDirections {
    override fun equals(`other`: Any?): Boolean {
        if (this === other) return true
        if (other !is DoctorDetailToLegacyCalendarDirections) return false
        if (doctorData != other.doctorData) return false
        return true
    }

    /**
     * Uses the same single field as equals.
     */
    override fun hashCode(): Int {
        var result = doctorData.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDoctorDetailFragmentToLegacyAppointmentCalendarFragment(doctorData=$doctorData)"
    }

    override val actionId: Int = R.id.action_doctor_detail_to_legacy_calendar

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable takes precedence when DoctorData implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(DoctorData::class.java)) {
                result.putParcelable("doctorData", this.doctorData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DoctorData::class.java)) {
                result.putSerializable("doctorData", this.doctorData as Serializable)
            } else {
                throw UnsupportedOperationException(DoctorData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
