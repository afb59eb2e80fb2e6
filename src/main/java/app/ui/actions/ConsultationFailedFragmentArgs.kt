/*
 * Rebuilds the consultation-failed screen's navigation arguments from a Bundle, where
 * activityDetail must be present and non-null. fromBundle checks for the key, then checks at
 * runtime that ConsultationFailed is Parcelable or Serializable, then reads and casts the value.
 * Each stage that fails throws its own exception type.
 */
package app.ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail
import java.io.Serializable
import util.bundleHasKey

data class ConsultationFailedFragmentArgs(
  val activityDetail: ActivityDetail.ConsultationFailed
) : NavArgs {
  /**
   * The printed label is ConsultationFailedActivityFragmentArgs, which differs from this class's
   * name.
   */
  override fun toString(): String =
      "ConsultationFailedActivityFragmentArgs(activityDetail=" + activityDetail + ")"

  companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): ConsultationFailedFragmentArgs {
          var activityDetail: ActivityDetail.ConsultationFailed?
          if (!bundleHasKey(
              bundle,
              "bundle",
              ConsultationFailedFragmentArgs::class.java,
              "activityDetail"
          )) {
              throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
          } else if (Parcelable::class.java.isAssignableFrom(ActivityDetail.ConsultationFailed::class.java)
              || Serializable::class.java.isAssignableFrom(ActivityDetail.ConsultationFailed::class.java)) {
              // A value of the wrong type fails this nullable cast with ClassCastException, so
              // only a stored null reaches the check below.
              activityDetail = (bundle.get("activityDetail") as ActivityDetail.ConsultationFailed?)
              if (activityDetail == null) {
                  throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
              } else {
                  return ConsultationFailedFragmentArgs(activityDetail)
              }
          } else {
              // The outcome of the interface check depends only on the type, so this branch gives
              // the same result on every call.
              throw UnsupportedOperationException((ActivityDetail.ConsultationFailed::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."))
          }
      }
  }
}
