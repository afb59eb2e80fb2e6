/*
 * Describes the navigation action to the rating screen with its consultation argument, and builds
 * a fresh Bundle each time arguments is read.
 */
package app.consultation.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.consultation.R
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

data class PostNewConsultationToRatingDirections(
    val consultationDataModel: ConsultationDataModel
) : NavDirections {
    override val actionId: Int
        get() = R.id.post_new_consultation_to_rating

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is preferred when the model supports it, and Serializable is the
            // fallback; a model with neither throws UnsupportedOperationException. Both go under
            // "consultationDataModel", the key PostConsultationFragmentArgs.fromBundle reads.
            if (Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
                bundle.putParcelable("consultationDataModel", this.consultationDataModel as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
                    throw UnsupportedOperationException(
                        ConsultationDataModel::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                bundle.putSerializable("consultationDataModel", this.consultationDataModel as Serializable)
            }

            return bundle
        }

    override fun toString(): String {
        // The text uses the action's name, not this class name.
        return "ActionPostNewConsultationFragmentToPostRatingCompleteFragment(consultationDataModel=" + consultationDataModel + ")"
    }
}
