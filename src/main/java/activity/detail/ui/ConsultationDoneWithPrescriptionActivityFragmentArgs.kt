/*
 * Reads the navigation argument of the prescription-done detail screen from a Bundle, and requires
 * a non-null ConsultationPresDone under the key activityDetail. fromBundle has three failure
 * exits. A missing key or a null value gives IllegalArgumentException, and a type that is neither
 * Parcelable nor Serializable gives UnsupportedOperationException.
 */
package activity.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail
import java.io.Serializable

/**
 * ConsultationDoneWithPrescriptionActivityFragment arguments.
 */
data class ConsultationDoneWithPrescriptionActivityFragmentArgs(
    val activityDetail: ActivityDetail.ConsultationPresDone
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsultationDoneWithPrescriptionActivityFragmentArgs {
            // This is set before reading so the Bundle unparcels the stored model with this app's
            // class loader.
            bundle.setClassLoader(ConsultationDoneWithPrescriptionActivityFragmentArgs::class.java.classLoader)
            val __activityDetail: ActivityDetail.ConsultationPresDone?
            if (bundle.containsKey("activityDetail")) {
                // The check tests the declared class, not the stored value, so its outcome is
                // fixed per build for this type.
                if (Parcelable::class.java.isAssignableFrom(ActivityDetail.ConsultationPresDone::class.java) ||
                    Serializable::class.java.isAssignableFrom(ActivityDetail.ConsultationPresDone::class.java)
                ) {
                    // A value of another type stored under the key fails this cast with
                    // ClassCastException.
                    __activityDetail =
                        bundle.get("activityDetail") as ActivityDetail.ConsultationPresDone?
                } else {
                    throw UnsupportedOperationException(
                        ActivityDetail.ConsultationPresDone::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__activityDetail == null) {
                    throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
            }
            return ConsultationDoneWithPrescriptionActivityFragmentArgs(__activityDetail)
        }
    }
}
