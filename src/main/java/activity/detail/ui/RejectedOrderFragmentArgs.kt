/*
 * Typed navigation arguments for the rejected order screen. fromBundle takes the required
 * activityDetail entry from a Bundle, checks that it exists and is not null, and wraps it. As a
 * data class it compares by that detail.
 */
package activity.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail
import java.io.Serializable

data class RejectedOrderFragmentArgs(val activityDetail: ActivityDetail.RejectedOrder) : NavArgs {
    override fun toString(): String = "RejectedOrderActivityFragmentArgs(activityDetail=" + activityDetail + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RejectedOrderFragmentArgs {
            // The class loader must be set before reading so the model class can be unparcelled.
            // An absent key throws IllegalArgumentException.
            bundle.apply { classLoader = RejectedOrderFragmentArgs::class.java.classLoader }.containsKey("activityDetail").let { isNavParameterExist ->
                if (!isNavParameterExist) throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
            }
            // Satisfied for a Parcelable or Serializable model. A mismatched stored value throws
            // ClassCastException at the cast, and a null one is rejected just below.
            if (Parcelable::class.java.isAssignableFrom(ActivityDetail.RejectedOrder::class.java) ||
                Serializable::class.java.isAssignableFrom(ActivityDetail.RejectedOrder::class.java)) {
                bundle.get("activityDetail") as ActivityDetail.RejectedOrder?
            } else {
                throw UnsupportedOperationException(ActivityDetail.RejectedOrder::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }.let { activityDetail ->
                    if (activityDetail == null) throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
                return RejectedOrderFragmentArgs(activityDetail)
            }
        }
    }
}
