/*
 * Rebuilds the paid-order screen's navigation arguments from a Bundle, requiring a non-null
 * PaidOrder under the key activityDetail. fromBundle checks for the key, then that PaidOrder is
 * Parcelable or Serializable, then reads and casts the value. Each failed stage throws a different
 * exception.
 */
package app.ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail
import java.io.Serializable
import util.bundleHasKey

data class PaidOrderFragmentArgs(
  val activityDetail: ActivityDetail.PaidOrder
) : NavArgs {
  /**
   * Prints the PaidOrderActivityFragmentArgs label, not this class's own name.
   */
  override fun toString(): String =
      "PaidOrderActivityFragmentArgs(activityDetail=" + activityDetail + ")"

  companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): PaidOrderFragmentArgs {
          var activityDetail: ActivityDetail.PaidOrder?
          if (!bundleHasKey(
              bundle,
              "bundle",
              PaidOrderFragmentArgs::class.java,
              "activityDetail"
          )) {
              // Thrown when bundleHasKey reports false; no default value exists.
              throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
          } else if (Parcelable::class.java.isAssignableFrom(ActivityDetail.PaidOrder::class.java)
              || Serializable::class.java.isAssignableFrom(ActivityDetail.PaidOrder::class.java)) {
              // A value of another type fails this cast with ClassCastException, so only a stored
              // null reaches the check below.
              activityDetail = (bundle.get("activityDetail") as ActivityDetail.PaidOrder?)
              if (activityDetail == null) {
                  throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
              } else {
                  return PaidOrderFragmentArgs(activityDetail)
              }
          } else {
              throw UnsupportedOperationException((ActivityDetail.PaidOrder::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."))
          }
      }
  }
}
