/*
 * Rebuilds the calendar screen's navigation arguments from a Bundle. The only argument is
 * doctorData, which must be present and non-null, or an exception is thrown.
 */
package app.doctor.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.doctor.DoctorData
import java.io.Serializable

data class CalendarFragmentArgs(
    val doctorData: DoctorData
) : NavArgs {

    /**
     * The string uses the label LegacyAppointmentCalendarFragmentArgs, so logs show that name
     * rather than CalendarFragmentArgs.
     */
    override fun toString(): String = "LegacyAppointmentCalendarFragmentArgs(doctorData=$doctorData)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarFragmentArgs {
            // Setting the class loader before reading lets the bundle unmarshal a DoctorData
            // stored in it.
            bundle.setClassLoader(CalendarFragmentArgs::class.java.classLoader)
            val __doctorData: DoctorData? = if (bundle.containsKey("doctorData")) {
                when {
                    // The type check tests the class, not the stored value, so it gives the same
                    // result for every call; a stored value of another type fails at the cast with
                    // ClassCastException.
                    Parcelable::class.java.isAssignableFrom(DoctorData::class.java) || Serializable::class.java.isAssignableFrom(DoctorData::class.java) -> bundle.get("doctorData") as DoctorData?
                    else -> throw UnsupportedOperationException(DoctorData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key fails here, because there is no default value to fall back on.
                throw IllegalArgumentException("Required argument \"doctorData\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected as well.
            if (__doctorData == null) {
                throw IllegalArgumentException("Argument \"doctorData\" is marked as non-null but was passed a null value.")
            }
            return CalendarFragmentArgs(__doctorData)
        }
    }
}
