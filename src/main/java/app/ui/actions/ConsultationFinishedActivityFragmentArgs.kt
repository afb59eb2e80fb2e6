/*
 * Rebuilds the navigation arguments for the consultation-finished screen from a Bundle, requiring
 * a non-null value under the key "activityDetail".
 */
package app.ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail
import java.io.Serializable

public data class ConsultationFinishedActivityFragmentArgs(
  public val activityDetail: ActivityDetail.ConsultationFinished,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ConsultationFinishedActivityFragmentArgs{
      // Sets the class loader so the bundle can resolve the app's own class when it unmarshals the
      // stored value.
      bundle.setClassLoader(ConsultationFinishedActivityFragmentArgs::class.java.classLoader)
      val __activityDetail : ActivityDetail.ConsultationFinished?
      if (bundle.containsKey("activityDetail")) {
        // The outcome of this check is fixed by the type itself: either
        // ActivityDetail.ConsultationFinished is Parcelable or Serializable and every call reads
        // the value, or every call throws.
        if (Parcelable::class.java.isAssignableFrom(ActivityDetail.ConsultationFinished::class.java) ||
            Serializable::class.java.isAssignableFrom(ActivityDetail.ConsultationFinished::class.java)) {
          __activityDetail = bundle.get("activityDetail") as ActivityDetail.ConsultationFinished?
        } else {
          throw UnsupportedOperationException(ActivityDetail.ConsultationFinished::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // An absent key and a key present with a null value both end in IllegalArgumentException,
        // with different messages.
        if (__activityDetail == null) {
          throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
      }
      return ConsultationFinishedActivityFragmentArgs(__activityDetail)
    }
  }
}
