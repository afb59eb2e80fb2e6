/*
 * Navigation direction that sends DoctorInsurancesParams to the privilege benefit list action. The
 * arguments getter creates a new Bundle each time and stores the params under
 * "doctorInsurancesParams". It stores them as Parcelable when possible, falls back to
 * Serializable, and throws UnsupportedOperationException when the type supports neither.
 */
package app.doctor.detail

import com.galvara.doctor.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.doctor.model.DoctorInsurancesParams
import java.io.Serializable

class DoctorDetailToPrivilegeBenefitDirections(
    val doctorInsurancesParams: DoctorInsurancesParams
) : NavDirections {
    override fun equals(`other`: Any?): Boolean {
        if (this === other) return true
        if (other !is DoctorDetailToPrivilegeBenefitDirections) return false
        if (doctorInsurancesParams != other.doctorInsurancesParams) return false
        return true
    }

    /**
     * Matches equals by hashing the only compared field.
     */
    override fun hashCode(): Int {
        var result = doctorInsurancesParams.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDoctorDetailFragmentToPrivilegeBenefitListFragment(doctorInsurancesParams=$doctorInsurancesParams)"
    }

    override val actionId: Int = R.id.action_doctor_detail_fragment_to_privilege_benefit_list_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a type implementing both ends up stored
            // as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(DoctorInsurancesParams::class.java)) {
                result.putParcelable("doctorInsurancesParams", this.doctorInsurancesParams as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DoctorInsurancesParams::class.java)) {
                result.putSerializable("doctorInsurancesParams", this.doctorInsurancesParams as
                        Serializable)
            } else {
                // The throw happens only when arguments is read, not when the direction is built.
                throw UnsupportedOperationException(DoctorInsurancesParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
