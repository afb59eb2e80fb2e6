/*
 * Reads the informer's navigation arguments back out of a Bundle. fromBundle first asks
 * bundleHasKey about consultationTimeType, then casts the stored value. It throws
 * IllegalArgumentException when that check fails or the value is null.
 */
package doctor

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galvara.doctor.model.ConsultationTimeType
import util.bundleHasKey

/**
 * Navigation arguments of the appointment-flow informer: the required consultationTimeType, under
 * the key DoctorDetailToAppointmentInformerDirections writes.
 */
data class AppointmentFlowInformerFragmentArgs(val consultationTimeType: ConsultationTimeType) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppointmentFlowInformerFragmentArgs {
            if (!bundleHasKey(bundle, "bundle", AppointmentFlowInformerFragmentArgs::class.java, "consultationTimeType")) {
                throw IllegalArgumentException("Required argument \"consultationTimeType\" is missing and does not have an android:defaultValue")
            }
            // A stored value of another type fails this cast with ClassCastException, so it never
            // reaches the null check.
            val consultationTimeType = bundle.get("consultationTimeType") as ConsultationTimeType?
                ?: throw IllegalArgumentException("Argument \"consultationTimeType\" is marked as non-null but was passed a null value.")
            return AppointmentFlowInformerFragmentArgs(consultationTimeType)
        }
    }
}
