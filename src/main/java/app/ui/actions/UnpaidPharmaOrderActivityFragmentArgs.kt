/*
 * Typed holder for the required activityDetail navigation argument, built from a Bundle by
 * fromBundle.
 */
package app.ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import util.bundleHasKey
import com.galvara.core.model.activities.ActivityDetail
import java.io.Serializable

data class UnpaidPharmaOrderActivityFragmentArgs(
    val activityDetail: ActivityDetail.UnpaidPharmaOrder
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): UnpaidPharmaOrderActivityFragmentArgs {

            // When bundleHasKey reports no activityDetail entry, there is no default value to fall
            // back on, so this throws.
            if (!bundleHasKey(bundle, "bundle", UnpaidPharmaOrderActivityFragmentArgs::class.java, "activityDetail")) {
                throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
            }

            // The type check throws UnsupportedOperationException unless UnpaidPharmaOrder is
            // Parcelable or Serializable. After it, a null stored value throws
            // IllegalArgumentException, and a value of another type fails the cast with
            // ClassCastException.
            val activityDetail:  ActivityDetail.UnpaidPharmaOrder = if (Parcelable::class.java.isAssignableFrom(ActivityDetail.UnpaidPharmaOrder::class.java) || Serializable::class.java.isAssignableFrom(ActivityDetail.UnpaidPharmaOrder::class.java)) {
                        bundle.get("activityDetail") as ActivityDetail.UnpaidPharmaOrder? ?: throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")

            } else {
                throw UnsupportedOperationException(ActivityDetail.UnpaidPharmaOrder::class.java.name  + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return UnpaidPharmaOrderActivityFragmentArgs(activityDetail)
        }
    }
}
