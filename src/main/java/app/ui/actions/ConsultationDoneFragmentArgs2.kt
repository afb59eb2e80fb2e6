/*
 * Rebuilds the consultation-done screen's navigation arguments from a Bundle, which must hold a
 * non-null ConsultationPresDone under the key activityDetail. fromBundle first checks for the key,
 * then checks at runtime that the type is Parcelable or Serializable, then reads and casts the
 * value. Each stage that fails throws its own exception type.
 */
package app.ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail
import java.io.Serializable
import util.bundleHasKey

data class ConsultationDoneFragmentArgs2(
  val activityDetail: ActivityDetail.ConsultationPresDone
) : NavArgs {
  /**
   * Prints the ConsultationDoneWithPrescriptionActivityFragmentArgs label, not this class's own
   * name.
   */
  override fun toString(): String =
      "ConsultationDoneWithPrescriptionActivityFragmentArgs(activityDetail=" + activityDetail + ")"

  companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): ConsultationDoneFragmentArgs2 {
          var activityDetail: ActivityDetail.ConsultationPresDone?
          if (!bundleHasKey(
              bundle,
              "bundle",
              ConsultationDoneFragmentArgs2::class.java,
              "activityDetail"
          )) {
              // Reached when bundleHasKey reports false; no default value is put in its place.
              throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
          } else if (Parcelable::class.java.isAssignableFrom(ActivityDetail.ConsultationPresDone::class.java)
              || Serializable::class.java.isAssignableFrom(ActivityDetail.ConsultationPresDone::class.java)) {
              // A value of another type stored under the key fails this nullable cast with
              // ClassCastException before the null check runs.
              activityDetail = (bundle.get("activityDetail") as ActivityDetail.ConsultationPresDone?)
              if (activityDetail == null) {
                  throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
              } else {
                  return ConsultationDoneFragmentArgs2(activityDetail)
              }
          } else {
              throw UnsupportedOperationException((ActivityDetail.ConsultationPresDone::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."))
          }
      }
  }
}
