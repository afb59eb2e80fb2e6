/*
 * Holds the single navigation argument of the expired-unpaid-order screen and rebuilds it from a
 * Bundle. equals and hashCode depend only on activityDetail, so two instances wrapping equal
 * details compare equal and hash alike. fromBundle checks three things in order, and each has its
 * own exception: the key is present, the type can travel in a bundle, and the value is non-null.
 */
package activity.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail
import java.io.Serializable

public class ExpiredUnpaidOrderFragmentArgs(
  public val activityDetail: ActivityDetail.ExpiredUnpaidOrder,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExpiredUnpaidOrderFragmentArgs) return false
    if (activityDetail != other.activityDetail) return false
    return true
  }

  override fun hashCode(): Int {
    return activityDetail.hashCode()
  }

  override fun toString(): String
      = "ExpiredUnpaidOrderActivityFragmentArgs(activityDetail=$activityDetail)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExpiredUnpaidOrderFragmentArgs
        {
      // The class loader is set before any read so the bundle can unmarshal this app's Parcelable
      // classes.
      if (!bundle.apply { classLoader = ExpiredUnpaidOrderFragmentArgs::class.java.classLoader }.containsKey("activityDetail")) {
        throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
      }
      // The check runs on the declared class, not on the stored value, so its outcome is the same
      // on every call.
      if (!Parcelable::class.java.isAssignableFrom(ActivityDetail.ExpiredUnpaidOrder::class.java) &&
          !Serializable::class.java.isAssignableFrom(ActivityDetail.ExpiredUnpaidOrder::class.java)) {
        throw UnsupportedOperationException(
            ActivityDetail.ExpiredUnpaidOrder::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A value of some other type makes this cast throw ClassCastException. A key mapped to null
      // passes the cast and is rejected just below.
      val activityDetail = bundle.get("activityDetail") as
          ActivityDetail.ExpiredUnpaidOrder?
      if (activityDetail == null) {
        throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
      }
      return ExpiredUnpaidOrderFragmentArgs(activityDetail)
    }
  }
}
