/*
 * Navigation action that sends a consultation on to the post-consultation suggestion screen. The
 * navigation component reads actionId to pick the route and arguments to build the Bundle, which
 * stores the model under the key consultationDataModel.
 */
package app.consultation.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.consultation.R
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

data class ActionChatFragmentToPostConsultationSuggestionFragment(val consultationDataModel: ConsultationDataModel) :
    NavDirections {
    override val actionId: Int
        get() = R.id.actionChatFragmentToPostConsultationSuggestionFragment

    override val arguments: Bundle
        get() {
            val __outBundle = Bundle()
            // The check runs on the declared class, not on the instance, so every call takes the
            // same branch. Parcelable wins if the class implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
                __outBundle.putParcelable("consultationDataModel",
                    consultationDataModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
                __outBundle.putSerializable("consultationDataModel",
                    consultationDataModel as Serializable)
            } else {
                // Reached only when the model class is neither Parcelable nor Serializable, so
                // navigating fails here instead of dropping the consultation.
                throw UnsupportedOperationException(
                    ConsultationDataModel::class.java.name  +
                            " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __outBundle
        }
}
