/*
 * Carries the pre-consultation activity detail into its screen as NavArgs and restores it from a
 * Bundle. Two instances are equal exactly when their activityDetail values are equal, and the hash
 * follows the same value. fromBundle fails fast in three stages: a missing key, a class that is
 * neither Parcelable nor Serializable, and a stored null. Each stage throws before anything is
 * constructed.
 */
package activity.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail
import java.io.Serializable

public class PreConsultationFragmentArgs(
  public val activityDetail: ActivityDetail.PreConsultation,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreConsultationFragmentArgs) return false
    if (activityDetail != other.activityDetail) return false
    return true
  }

  override fun hashCode(): Int {
    return activityDetail.hashCode()
  }

  override fun toString(): String
      = "PreConsultationActivityFragmentArgs(activityDetail=$activityDetail)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PreConsultationFragmentArgs
        {
      // apply returns the same bundle, so the loader is set and the key is then checked in one
      // expression.
      if (!bundle.apply { classLoader = PreConsultationFragmentArgs::class.java.classLoader }.containsKey("activityDetail")) {
        throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
      }
      // This depends only on the declared class, so it either always passes or always throws.
      if (!Parcelable::class.java.isAssignableFrom(ActivityDetail.PreConsultation::class.java) &&
          !Serializable::class.java.isAssignableFrom(ActivityDetail.PreConsultation::class.java)) {
        throw UnsupportedOperationException(
            ActivityDetail.PreConsultation::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A value of another type throws ClassCastException here. A null passes the cast and is
      // handled next.
      val activityDetail = bundle.get("activityDetail") as
          ActivityDetail.PreConsultation?
      if (activityDetail == null) {
        throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
      }
      return PreConsultationFragmentArgs(activityDetail)
    }
  }
}
