/*
 * Carries a DoctorData value as the navigation direction for the action to the legacy appointment
 * calendar. It packs that value into a Bundle under the key "doctorData" whenever the navigation
 * library reads arguments. Equality and hashing depend only on doctorData, so two directions
 * holding equal data compare equal.
 */
package app.doctor.nav

import com.weldalia.elrotra.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.doctor.DoctorData
import java.io.Serializable

public class ActionDoctorDetailToLegacyAppointmentCalendar(
    public val doctorData: DoctorData
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_doctor_detail_to_legacy_appointment_calendar

    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The branch is picked from DoctorData's declared class, not from the runtime object.
            // Parcelable is tried first, so a type that implements both interfaces is stored with
            // putParcelable.
            when {
                Parcelable::class.java.isAssignableFrom(DoctorData::class.java) -> bundle.putParcelable("doctorData",
                    doctorData as Parcelable)

                Serializable::class.java.isAssignableFrom(DoctorData::class.java) -> bundle.putSerializable("doctorData",
                    doctorData as Serializable)

                else -> throw UnsupportedOperationException(DoctorData::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ActionDoctorDetailToLegacyAppointmentCalendar) {
            return false
        }
        if (doctorData != obj.doctorData) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return doctorData.hashCode()
    }

    override fun toString(): String {
        return "ActionDoctorDetailFragmentToLegacyAppointmentCalendarFragment(doctorData=" + doctorData + ")"
    }

}
