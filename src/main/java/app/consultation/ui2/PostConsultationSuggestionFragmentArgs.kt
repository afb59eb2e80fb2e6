/*
 * Restores the post-consultation suggestion screen's argument from a Bundle, with the same steps
 * as the chat screen's args. It sets the class loader, requires the "consultationDataModel" key,
 * confirms the model class is Parcelable or Serializable, reads the value and rejects null.
 */
package app.consultation.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

data class PostConsultationSuggestionFragmentArgs(
    val consultationDataModel: ConsultationDataModel,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostConsultationSuggestionFragmentArgs {
            // Without this class loader, unparcelling the app-defined model from the Bundle can
            // fail.
            bundle.setClassLoader(PostConsultationSuggestionFragmentArgs::class.java.classLoader)
            val __consultationDataModel : ConsultationDataModel?
            if (bundle.containsKey("consultationDataModel")) {
                if (Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
                    __consultationDataModel =
                            bundle.get("consultationDataModel") as ConsultationDataModel?
                } else {
                    throw UnsupportedOperationException(ConsultationDataModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is refused here, separately from the
                // missing-key case below, so callers always receive a non-null model.
                if (__consultationDataModel == null) {
                    throw IllegalArgumentException("Argument \"consultationDataModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"consultationDataModel\" is missing and does not have an android:defaultValue")
            }
            return PostConsultationSuggestionFragmentArgs(__consultationDataModel)
        }
    }
}
