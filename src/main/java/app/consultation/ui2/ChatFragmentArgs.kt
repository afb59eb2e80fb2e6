/*
 * Reads the chat screen's navigation argument back out of a Bundle. fromBundle returns an instance
 * only when the "consultationDataModel" key exists and holds a non-null value, so the property is
 * never null. A missing key and a null value both throw IllegalArgumentException, with different
 * messages.
 */
package app.consultation.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

data class ChatFragmentArgs(
    val consultationDataModel: ConsultationDataModel,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // Sets the class loader first so the Bundle can unmarshal the app's own model class
            // when it is read.
            bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
            val __consultationDataModel : ConsultationDataModel?
            if (bundle.containsKey("consultationDataModel")) {
                // This repeats the check used when writing. If the model class is neither
                // Parcelable nor Serializable, reading fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
                    __consultationDataModel =
                            bundle.get("consultationDataModel") as ConsultationDataModel?
                } else {
                    throw UnsupportedOperationException(ConsultationDataModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__consultationDataModel == null) {
                    throw IllegalArgumentException("Argument \"consultationDataModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"consultationDataModel\" is missing and does not have an android:defaultValue")
            }
            return ChatFragmentArgs(__consultationDataModel)
        }
    }
}
