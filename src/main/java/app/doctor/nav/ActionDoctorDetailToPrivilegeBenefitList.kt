/*
 * Describes the navigation action from the doctor detail screen to the privilege benefit list. The
 * action id comes from a generated resource, and the arguments bundle carries one
 * DoctorInsurancesParams under the key doctorInsurancesParams. The bundle is built anew on each
 * read of arguments.
 */
package app.doctor.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.doctor.R
import com.galvara.doctor.model.DoctorInsurancesParams
import java.io.Serializable

data class ActionDoctorDetailToPrivilegeBenefitList(
    val doctorInsurancesParams: DoctorInsurancesParams
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_doctorDetail_to_privilegeBenefitList

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class, so Parcelable wins whenever the class
            // implements it, even if it is also Serializable; a class with neither makes every
            // read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(DoctorInsurancesParams::class.java)) {
                result.putParcelable("doctorInsurancesParams", this.doctorInsurancesParams as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DoctorInsurancesParams::class.java)) {
                result.putSerializable("doctorInsurancesParams", this.doctorInsurancesParams as Serializable)
            } else {
                throw UnsupportedOperationException("${DoctorInsurancesParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String {
        return "ActionDoctorDetailFragmentToPrivilegeBenefitListFragment(doctorInsurancesParams=$doctorInsurancesParams)"
    }
}
