/*
 * Turns a navigation Bundle into a typed args object holding one required activityDetail. Instead
 * of returning, it throws when the key is absent, when its value is null, or when the detail class
 * is neither Parcelable nor Serializable.
 */
package app.ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail.ConsultationOnlyDone
import java.io.Serializable

data class ConsultationDoneActivityFragmentArgs(val activityDetail: ConsultationOnlyDone) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConsultationDoneActivityFragmentArgs {
      // Set before reading so that stored Parcelable or Serializable values are rebuilt with this
      // class's class loader.
      bundle.classLoader = ConsultationDoneActivityFragmentArgs::class.java.classLoader
      val __activityDetail: ConsultationOnlyDone?
      if (bundle.containsKey("activityDetail")) {
        // The check looks at the declared class, not the stored value, so it gives the same
        // outcome for every bundle.
        if (Parcelable::class.java.isAssignableFrom(ConsultationOnlyDone::class.java) ||
            Serializable::class.java.isAssignableFrom(ConsultationOnlyDone::class.java)) {
          // A non-null value of another type stored under the key makes this cast throw
          // ClassCastException.
          __activityDetail = bundle.get("activityDetail") as ConsultationOnlyDone?
        } else {
          throw UnsupportedOperationException(
              ConsultationOnlyDone::class.java.getName() +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (__activityDetail == null) {
          throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
        } else {
          return ConsultationDoneActivityFragmentArgs(__activityDetail)
        }
      } else {
        throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
