/*
 * NavDirections for one navigation action that carries a ConsultationDataModel. It exposes a fixed
 * action id and packs the model into a new Bundle each time arguments is read. Equality and
 * hashing depend only on the model, so two instances with equal models are interchangeable.
 */
package app.consultation.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.consultation.R
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

class PostNewConsultationToRatingDirections(val consultationDataModel: ConsultationDataModel) : NavDirections {
    override val actionId: Int
        get() {
            return R.id.action_postNewConsultationFragment_to_postRatingCompleteFragment
        }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a model implementing both interfaces is stored as a
            // Parcelable under the "consultationDataModel" key; Serializable is the fallback, and
            // a type implementing neither throws UnsupportedOperationException when arguments is
            // read.
            if (Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
                result.putParcelable("consultationDataModel", this.consultationDataModel as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
                    throw UnsupportedOperationException(
                        ConsultationDataModel::class.java.getName()
                            .toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putSerializable(
                    "consultationDataModel",
                    this.consultationDataModel as Serializable,
                )
            }

            return result
        }

    /**
     * hashCode uses the same single field as equals, so instances that compare equal also hash
     * alike.
     */
    override fun hashCode(): Int =
        this.consultationDataModel.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as PostNewConsultationToRatingDirections

        return this.consultationDataModel == that.consultationDataModel
    }

    override fun toString(): String =
        "ActionPostNewConsultationFragmentToPostRatingCompleteFragment(consultationDataModel=${this.consultationDataModel})"
}
