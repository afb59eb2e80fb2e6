/*
 * Navigation arguments for the PaidPharmaOrder screen. fromBundle reads the activityDetail entry
 * from a Bundle and wraps it. It fails with an exception if the entry is missing, is null, or has
 * a type that cannot be stored in a Bundle.
 */
package activity.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail.PaidPharmaOrder
import java.io.Serializable

data class PaidPharmaOrderFragmentArgs(
    val activityDetail: PaidPharmaOrder
) : NavArgs {
    override fun toString(): String = "PaidPharmaOrderActivityFragmentArgs(activityDetail=" + activityDetail + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaidPharmaOrderFragmentArgs {
            // The class loader is set before reading, so that Parcelable values of this app's
            // classes can be unmarshalled.
            bundle.setClassLoader(PaidPharmaOrderFragmentArgs::class.java.classLoader)
            val __activityDetail : PaidPharmaOrder?
            if (bundle.containsKey("activityDetail")) {
                // This test depends only on the class, so every call takes the same branch. The
                // other branch throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaidPharmaOrder::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaidPharmaOrder::class.java)) {
                    __activityDetail = bundle.get("activityDetail") as PaidPharmaOrder?
                } else {
                    throw UnsupportedOperationException(PaidPharmaOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected, as is a missing key. Both
                // cases throw IllegalArgumentException.
                if (__activityDetail == null) {
                    throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
            }
            return PaidPharmaOrderFragmentArgs(__activityDetail)
        }
    }
}
