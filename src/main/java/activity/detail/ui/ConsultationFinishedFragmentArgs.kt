/*
 * Holds the one required navigation argument, a ConsultationFinished value, and rebuilds it from a
 * Bundle. fromBundle checks in a fixed order and throws at the first failure. It first checks that
 * the key is present, then that the type is Parcelable or Serializable, then that the value is not
 * null. Equality and hashing depend on activityDetail alone.
 */
package activity.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail.ConsultationFinished
import java.io.Serializable

class ConsultationFinishedFragmentArgs(val activityDetail: ConsultationFinished) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsultationFinishedFragmentArgs) return false
        if (activityDetail != other.activityDetail) return false
        return true
    }

    override fun hashCode(): Int = activityDetail.hashCode()

    override fun toString(): String {
        return "ConsultationFinishedActivityFragmentArgs(activityDetail=$activityDetail)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsultationFinishedFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any read, so values of
            // app-defined classes can be unmarshalled; the caller's bundle keeps that loader
            // afterward.
            if (!bundle.apply { classLoader = ConsultationFinishedFragmentArgs::class.java.classLoader }.containsKey("activityDetail")) {
                throw IllegalArgumentException("Required argument \"activityDetail\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ConsultationFinished::class.java) && !Serializable::class.java.isAssignableFrom(ConsultationFinished::class.java)){
                throw UnsupportedOperationException(ConsultationFinished::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type stored under the key fails this cast with ClassCastException
            // rather than an argument error.
            val activityDetail: ConsultationFinished? = bundle.get("activityDetail") as ConsultationFinished?
            if (activityDetail == null) {
                throw IllegalArgumentException("Argument \"activityDetail\" is marked as non-null but was passed a null value.")
            }
            return ConsultationFinishedFragmentArgs(activityDetail)
        }
    }
}
