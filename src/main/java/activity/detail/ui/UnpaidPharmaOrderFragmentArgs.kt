/*
 * Wraps the UnpaidPharmaOrder detail that a navigation destination receives and rebuilds it from a
 * Bundle. fromBundle checks three things in order and throws at the first one that fails: the key
 * is present, the type can be stored in a Bundle, and the stored value is not null. equals and
 * hashCode look only at activityDetail, so two instances holding equal details are equal.
 */
package activity.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail.UnpaidPharmaOrder
import java.io.Serializable

class UnpaidPharmaOrderFragmentArgs(
    val activityDetail: UnpaidPharmaOrder
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnpaidPharmaOrderFragmentArgs {
            // The class loader is set before anything is read so that the Bundle can rebuild
            // Parcelable values of the app's own classes.
            if (!bundle.apply { classLoader = UnpaidPharmaOrderFragmentArgs::class.java.classLoader }.containsKey("activityDetail")) {
                throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
            }
            // This type check runs at runtime on the class itself, and it throws before the Bundle
            // is read.
            val activityDetail = if (!Parcelable::class.java.isAssignableFrom(UnpaidPharmaOrder::class.java) && !Serializable::class.java.isAssignableFrom(UnpaidPharmaOrder::class.java)) {
                throw UnsupportedOperationException(UnpaidPharmaOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                bundle.get("activityDetail") as UnpaidPharmaOrder?
            }
            // A key that is present but maps to null passes the containsKey check above and is
            // rejected only here.
            if (activityDetail == null) {
                throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
            }
            return UnpaidPharmaOrderFragmentArgs(activityDetail)
        }
    }

    override fun toString(): String {
        return "UnpaidPharmaOrderActivityFragmentArgs(" +
            "activityDetail=$activityDetail)"
    }

    override fun hashCode(): Int {
        return activityDetail.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnpaidPharmaOrderFragmentArgs) return false
        if (activityDetail != other.activityDetail) return false
        return true
    }
}
