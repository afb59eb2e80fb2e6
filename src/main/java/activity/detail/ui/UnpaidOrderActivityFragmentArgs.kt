/*
 * Reads the unpaid-order detail screen's navigation argument from a Bundle, and accepts only a
 * non-null UnpaidOrder under activityDetail. A missing key or a null value throws
 * IllegalArgumentException. A type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package activity.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail
import java.io.Serializable

/**
 * UnpaidOrderActivityFragment arguments.
 */
data class UnpaidOrderActivityFragmentArgs(val activityDetail: ActivityDetail.UnpaidOrder) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnpaidOrderActivityFragmentArgs {
            // This lets the Bundle resolve the UnpaidOrder class when it unparcels the stored
            // value.
            bundle.setClassLoader(UnpaidOrderActivityFragmentArgs::class.java.classLoader)
            val __activityDetail : ActivityDetail.UnpaidOrder?
            if (bundle.containsKey("activityDetail")) {
                // The check depends only on the declared class, so it passes or fails the same way
                // for every bundle.
                if (Parcelable::class.java.isAssignableFrom(ActivityDetail.UnpaidOrder::class.java) ||
                        Serializable::class.java.isAssignableFrom(ActivityDetail.UnpaidOrder::class.java)) {
                    // The cast fails with ClassCastException if the key holds another type.
                    __activityDetail = bundle.get("activityDetail") as ActivityDetail.UnpaidOrder?
                } else {
                    throw UnsupportedOperationException(ActivityDetail.UnpaidOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__activityDetail == null) {
                    throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
            }
            return UnpaidOrderActivityFragmentArgs(__activityDetail)
        }
    }
}
