/*
 * Navigation action from the video/voice screen to the post-consultation suggestion screen; it
 * carries one ConsultationDataModel under the consultationDataModel key, rebuilt into a new Bundle
 * each time arguments is read.
 */
package app.consultation.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.consultation.R
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

data class ActionVideoVoiceFragmentToPostConsultationSuggestionFragment(
  val consultationDataModel: ConsultationDataModel,
): NavDirections
{
  override val actionId = R.id.action_VideoVoiceFragment_to_postConsultationSuggestionFragment
  override val arguments: Bundle
    get()
    {
      val result = Bundle()
      when
      {
        // Both checks test the model's class, not the instance, so the outcome is the same for
        // every action; Parcelable wins when both apply.
        Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java) ->
          result.putParcelable("consultationDataModel", consultationDataModel as Parcelable)

        Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java) ->
          result.putSerializable("consultationDataModel", consultationDataModel as Serializable)

        else ->
          throw UnsupportedOperationException(ConsultationDataModel::class.java.name + " must implement " +
                                              "Parcelable or Serializable or must be an Enum.")
    }
      return result
    }
}
