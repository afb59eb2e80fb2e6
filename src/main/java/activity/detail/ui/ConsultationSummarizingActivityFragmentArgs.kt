/*
 * Rebuilds the summarizing consultation screen's navigation arguments from a Bundle. fromBundle
 * sets the class loader, demands the activityDetail key, and reads it only if the detail type is
 * Parcelable or Serializable. A null value is refused, so a returned instance always carries a
 * detail, and every invalid bundle ends in an exception.
 */
package activity.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.activities.ActivityDetail
import java.io.Serializable

data class ConsultationSummarizingActivityFragmentArgs(
    val activityDetail: ActivityDetail.ConsultationSummarizing
) : NavArgs {
    companion object {
        /**
         * JvmStatic makes fromBundle callable from Java as a static method.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsultationSummarizingActivityFragmentArgs {
            // false when the required argument is absent from the bundle
            if (!bundle.apply { classLoader = ConsultationSummarizingActivityFragmentArgs::class.java.classLoader }.containsKey("activityDetail")) {
                throw IllegalArgumentException(
                    "Required argument \"activityDetail\" is missing and does not have an android:defaultValue"
                )
            }
            val activityDetail: ActivityDetail.ConsultationSummarizing?
            if (Parcelable::class.java.isAssignableFrom(ActivityDetail.ConsultationSummarizing::class.java) ||
                Serializable::class.java.isAssignableFrom(ActivityDetail.ConsultationSummarizing::class.java)
            ) {
                // The earlier class loader assignment lets the bundle unpack this type, and a
                // value of any other type throws ClassCastException here.
                activityDetail = bundle.get("activityDetail") as ActivityDetail.ConsultationSummarizing?
            } else {
                throw UnsupportedOperationException(
                    ActivityDetail.ConsultationSummarizing::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Catches a key that exists but holds null, which the containsKey check lets through.
            if (activityDetail == null) {
                throw IllegalArgumentException(
                    "Argument \"activityDetail\" is marked as non-null but was passed a null value."
                )
            }
            return ConsultationSummarizingActivityFragmentArgs(activityDetail)
        }
    }
}
