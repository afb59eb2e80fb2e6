/*
 * Navigation direction that carries a ConsultationTimeType to the appointment informer action. Its
 * arguments getter builds a new Bundle on each read and stores the value under
 * "consultationTimeType". The value goes in as Parcelable if the type implements it, otherwise as
 * Serializable, otherwise the getter throws.
 */
package app.doctor.detail

import com.galvara.doctor.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.doctor.model.ConsultationTimeType
import java.io.Serializable

class DoctorDetailToAppointmentInformerDirections(
    val consultationTimeType: ConsultationTimeType
) : NavDirections {
    override fun equals(`other`: Any?): Boolean {
        if (this === other) return true
        if (other !is DoctorDetailToAppointmentInformerDirections) return false
        if (consultationTimeType != other.consultationTimeType) return false
        return true
    }

    /**
     * Hashes only the single field that equals compares.
     */
    override fun hashCode(): Int {
        var result = consultationTimeType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDoctorDetailFragmentToAppointmentInformerFragment(consultationTimeType=$consultationTimeType)"
    }

    override val actionId: Int = R.id.action_doctor_detail_fragment_to_appointment_informer_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ConsultationTimeType::class.java)) {
                result.putParcelable("consultationTimeType", this.consultationTimeType as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConsultationTimeType::class.java)) {
                result.putSerializable("consultationTimeType", this.consultationTimeType as
                        Serializable)
            } else {
                // Reached only when ConsultationTimeType implements neither interface. The throw
                // happens when arguments is read, not at construction.
                throw UnsupportedOperationException(ConsultationTimeType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
