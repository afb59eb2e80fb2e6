/*
 * Navigation action from the lobby to the video/voice destination, carrying one
 * ConsultationDataModel as its only argument; equality, hash and string form all derive from that
 * model alone.
 */
package app.consultation.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.consultation.R
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

class LobbyToVideoVoiceDirections(
  public val consultationDataModel: ConsultationDataModel,
) : NavDirections {
  public override val actionId: Int = R.id.action_lobby_fragment_to_video_voice_fragment

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // The check is on the declared class, not the runtime object, and Parcelable wins if both
      // apply; the Bundle is built anew on each read, under the key "consultationDataModel".
      if (Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
        result.putParcelable("consultationDataModel",  this.consultationDataModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
        result.putSerializable("consultationDataModel",  this.consultationDataModel as
            Serializable)
      } else {
        throw UnsupportedOperationException(ConsultationDataModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || other !is LobbyToVideoVoiceDirections) {
      return false
    }
    // Two directions holding equal models are equal, which matches hashCode below using only the
    // model.
    if (consultationDataModel != other.consultationDataModel) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return consultationDataModel.hashCode()
  }

  public override fun toString(): String {
    return "ActionLobbyFragmentToVideoVoiceFragment(" +
        "consultationDataModel=" + consultationDataModel +
        ")"
  }
}
