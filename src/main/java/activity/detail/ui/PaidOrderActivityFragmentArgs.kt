/*
 * Holds the single required navigation argument for the paid-order detail screen and rebuilds it
 * from a Bundle. fromBundle sets the class loader first, then checks, in order, that the key is
 * present, that PaidOrder is a parcelable or serializable type, and that the value is non-null.
 * Each failed check throws rather than returning a partial object.
 */
package activity.detail.ui

import androidx.navigation.NavArgs

data class PaidOrderActivityFragmentArgs(
    val activityDetail: com.galvara.core.model.activities.ActivityDetail.PaidOrder,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle): PaidOrderActivityFragmentArgs {
            // The Bundle needs this loader to find the PaidOrder class when it reads the stored
            // value back.
            bundle.classLoader = PaidOrderActivityFragmentArgs::class.java.classLoader
            val __activityDetail : com.galvara.core.model.activities.ActivityDetail.PaidOrder?
            if (bundle.containsKey("activityDetail")) {
                // This tests the declared class, not the stored value, so for a given build it
                // either always passes or always throws.
                if (android.os.Parcelable::class.java.isAssignableFrom(com.galvara.core.model.activities.ActivityDetail.PaidOrder::class.java) || java.io.Serializable::class.java.isAssignableFrom(com.galvara.core.model.activities.ActivityDetail.PaidOrder::class.java)) {
                    __activityDetail = bundle.get("activityDetail") as com.galvara.core.model.activities.ActivityDetail.PaidOrder?
                } else {
                    throw UnsupportedOperationException(com.galvara.core.model.activities.ActivityDetail.PaidOrder::class.java.name + " must implement Parcelable or Serializable or must " + "be an Enum.")
                }
                if (__activityDetail == null) {
                    throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null " + "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activityDetail\" is missing and " + "does not have an android:defaultValue")
            }
            return PaidOrderActivityFragmentArgs(__activityDetail)
        }
    }
}
