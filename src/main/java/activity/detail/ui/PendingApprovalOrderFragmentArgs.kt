/*
 * Wraps the pending-approval-order detail passed to that screen as a NavArgs value and restores it
 * from a Bundle. Identity, equality and hash come only from activityDetail. fromBundle first
 * requires the "activityDetail" key, then checks that the detail class implements Parcelable or
 * Serializable, and finally rejects a null value. Each of these steps fails with its own exception
 * before any instance is built.
 */
package activity.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail
import java.io.Serializable

public class PendingApprovalOrderFragmentArgs(
  public val activityDetail: ActivityDetail.PendingApprovalOrder,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PendingApprovalOrderFragmentArgs) return false
    if (activityDetail != other.activityDetail) return false
    return true
  }

  override fun hashCode(): Int {
    return activityDetail.hashCode()
  }

  override fun toString(): String
      = "PendingApprovalOrderActivityFragmentArgs(activityDetail=$activityDetail)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PendingApprovalOrderFragmentArgs
        {
      // The bundle's class loader must be this class's loader before the key is read, or
      // app-defined Parcelables may fail to unmarshal.
      if (!bundle.apply { classLoader = PendingApprovalOrderFragmentArgs::class.java.classLoader }.containsKey("activityDetail")) {
        throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
      }
      // The check is made on the class rather than on the stored value, so every call gives the
      // same result.
      if (!Parcelable::class.java.isAssignableFrom(ActivityDetail.PendingApprovalOrder::class.java) &&
          !Serializable::class.java.isAssignableFrom(ActivityDetail.PendingApprovalOrder::class.java)) {
        throw UnsupportedOperationException(
            ActivityDetail.PendingApprovalOrder::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The cast is nullable so that a stored null gets the explicit message below instead of a
      // cast failure.
      val activityDetail = bundle.get("activityDetail") as
          ActivityDetail.PendingApprovalOrder?
      if (activityDetail == null) {
        throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
      }
      return PendingApprovalOrderFragmentArgs(activityDetail)
    }
  }
}
