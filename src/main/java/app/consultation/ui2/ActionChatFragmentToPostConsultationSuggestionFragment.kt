/*
 * Describes the navigation from the chat screen to the post-consultation suggestion screen,
 * carrying one consultation model. The action id is fixed. The arguments bundle is rebuilt on
 * every read and stores the model under the key consultationDataModel, the same key
 * PostRatingFragmentArgs.fromBundle reads.
 */
package app.consultation.ui2

import com.galvara.consultation.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

class ActionChatFragmentToPostConsultationSuggestionFragment public constructor(
  public val consultationDataModel: ConsultationDataModel,
) : NavDirections {
  override val actionId: Int = R.id.actionChatFragmentToPostConsultationSuggestionFragment

  public override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a model that implements both is parcelled, and
      // one that implements neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
        result.putParcelable("consultationDataModel", this.consultationDataModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
        result.putSerializable("consultationDataModel", this.consultationDataModel as Serializable)
      } else {
        throw UnsupportedOperationException(ConsultationDataModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * Equality and the hash depend only on the consultation model, so two actions for equal models
   * compare equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as ActionChatFragmentToPostConsultationSuggestionFragment

    if (consultationDataModel != other.consultationDataModel) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = consultationDataModel.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionChatFragmentToPostConsultationSuggestionFragment(consultationDataModel=${consultationDataModel})"
  }
}
