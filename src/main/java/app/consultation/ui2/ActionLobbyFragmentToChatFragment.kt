/*
 * Navigation directions for the move from the lobby to the chat destination. They carry one
 * ConsultationDataModel, which arguments packs into a new Bundle under the key
 * "consultationDataModel" each time it is read.
 */
package app.consultation.ui2

import com.weldalia.elrotra.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

data class ActionLobbyFragmentToChatFragment(val consultationDataModel: ConsultationDataModel) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_lobby_fragment_to_chat_fragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is on the declared class, so Parcelable is chosen when the model implements
        // both interfaces. If it implements neither, reading arguments throws instead of silently
        // dropping the value.
        if (Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
            result.putParcelable("consultationDataModel", this.consultationDataModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
            result.putSerializable("consultationDataModel", this.consultationDataModel as java.io.Serializable)
        } else {
            throw UnsupportedOperationException("${ConsultationDataModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
