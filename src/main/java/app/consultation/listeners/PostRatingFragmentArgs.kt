/*
 * Parses PostRatingFragment's navigation arguments from a Bundle. fromBundle checks that the
 * consultationDataModel key is present, checks that the model type can be stored in a Bundle, then
 * reads the value and rejects null. Each failure throws its own exception.
 */
package app.consultation.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import util.bundleHasKey
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

data class PostRatingFragmentArgs(val consultationDataModel: ConsultationDataModel)  :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostRatingFragmentArgs {
            val __consultationDataModel: ConsultationDataModel
            // A missing key goes to the final else and throws, because this argument has no
            // default value.
            if (bundleHasKey(bundle,
                    "bundle",
                    PostRatingFragmentArgs::class.java,
                    "consultationDataModel")) {
                // The check is on the declared class, not the stored value, so its outcome is the
                // same for every bundle.
                if (Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java)
                ) {
                    // A key that is present but holds null throws IllegalArgumentException instead
                    // of producing args without a consultation.
                    __consultationDataModel =
                        bundle["consultationDataModel"] as ConsultationDataModel? ?: throw IllegalArgumentException(
                            "Argument \"consultationDataModel\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        ConsultationDataModel::class.java.name  +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"consultationDataModel\" is missing and does not have an android:defaultValue")
            }
            return PostRatingFragmentArgs(__consultationDataModel)
        }
    }
}
