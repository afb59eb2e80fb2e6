/*
 * Reads the required doctorInsurancesParams argument for the benefit list screen out of a
 * navigation Bundle, failing with an exception rather than returning null.
 */
package app.doctor.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.doctor.model.DoctorInsurancesParams
import java.io.Serializable

data class PrivilegeBenefitListFragmentArgs(
    val doctorInsurancesParams: DoctorInsurancesParams,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivilegeBenefitListFragmentArgs {
            // Sets the class loader first so the Bundle can rebuild the stored
            // DoctorInsurancesParams.
            bundle.classLoader = PrivilegeBenefitListFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("doctorInsurancesParams")) {
                throw IllegalArgumentException("Required argument \"doctorInsurancesParams\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(DoctorInsurancesParams::class.java) || Serializable::class.java.isAssignableFrom(DoctorInsurancesParams::class.java)) {
                // A stored value of another type fails this cast with ClassCastException, while a
                // stored null throws IllegalArgumentException below.
                val doctorInsurancesParams = bundle.get("doctorInsurancesParams") as DoctorInsurancesParams?
                if (doctorInsurancesParams != null) {
                    return PrivilegeBenefitListFragmentArgs(doctorInsurancesParams)
                } else {
                    throw IllegalArgumentException("Argument \"doctorInsurancesParams\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(DoctorInsurancesParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
