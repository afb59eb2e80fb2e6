/*
 * Reads the lobby destination's required PreConsultationModel argument from a navigation Bundle
 * under the key "preConsultationData".
 */
package app.consultation.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.consultation.PreConsultationModel
import java.io.Serializable

data class LobbyFragmentArgs(
    val preConsultationData: PreConsultationModel,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LobbyFragmentArgs {
            // The class loader is set first so that Parcelable values of app classes can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(LobbyFragmentArgs::class.java.classLoader)
            // A missing key and a present but null value both throw IllegalArgumentException,
            // because the argument has no default. A model type that is neither Parcelable nor
            // Serializable throws UnsupportedOperationException before the value is read.
            val containsKey = if (bundle.containsKey("preConsultationData")) {
                if (!Parcelable::class.java.isAssignableFrom(PreConsultationModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PreConsultationModel::class.java)
                ) {
                    throw UnsupportedOperationException("${PreConsultationModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("preConsultationData") as PreConsultationModel?
                    ?: throw IllegalArgumentException("Argument \"preConsultationData\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"preConsultationData\" is missing and does not have an android:defaultValue")
            }
            return LobbyFragmentArgs(preConsultationData = containsKey)
        }
    }
}
