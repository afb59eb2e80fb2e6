/*
 * Navigation action from the post-consultation suggestion screen to the post-consultation screen,
 * carrying one ConsultationDataModel. Each read of arguments builds a new Bundle holding the model
 * under the key "consultationDataModel", and actionId names the graph action to follow.
 */
package app.consultation.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

data class ActionPostConsultationSuggestionToPostConsultation(
    val consultationDataModel: ConsultationDataModel,
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // The storage call is picked by reflection on the model class. Parcelable is tested first,
        // so a class implementing both is written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
            result.putParcelable(
                "consultationDataModel",
                this.consultationDataModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
            result.putSerializable(
                "consultationDataModel",
                this.consultationDataModel as Serializable
            )
        } else throw UnsupportedOperationException(ConsultationDataModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        return result
    }

    override val actionId: Int get() =
        com.galvara.consultation.R.id.action_postConsultationSuggestionFragment_to_postConsultationFragment

    override fun toString(): String =
        "ActionPostConsultationSuggestionFragmentToPostConsultationFragment(consultationDataModel=$consultationDataModel)"
}
