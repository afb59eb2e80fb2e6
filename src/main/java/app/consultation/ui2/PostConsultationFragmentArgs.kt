/*
 * Rebuilds the post-consultation screen's navigation arguments from a Bundle and requires a
 * non-null consultationDataModel entry.
 */
package app.consultation.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import util.bundleHasKey
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

data class PostConsultationFragmentArgs(
    val consultationDataModel: ConsultationDataModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostConsultationFragmentArgs {
            // The key check runs first, so an absent entry fails with the missing-argument error
            // before any type check or read.
            if (!bundleHasKey(bundle, "bundle", PostConsultationFragmentArgs::class.java, "consultationDataModel")) {
                throw IllegalArgumentException("Required argument \"consultationDataModel\" is missing and does not have an android:defaultValue")
            }
            // ConsultationDataModel must be Parcelable or Serializable to travel in a bundle, and
            // otherwise reading is refused.
            if (!Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    ConsultationDataModel::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // An entry that is present but null is rejected with its own message, and an entry of
            // another type fails the cast with ClassCastException.
            val consultationDataModel = bundle.get("consultationDataModel") as ConsultationDataModel?
                ?: throw IllegalArgumentException("Argument \"consultationDataModel\" is marked as non-null but was passed a null value.")

            return PostConsultationFragmentArgs(consultationDataModel)
        }
    }
}
