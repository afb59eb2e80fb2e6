/*
 * Navigation arguments for the video/voice screen, holding one ConsultationDataModel read back
 * from a Bundle by fromBundle.
 */
package app.consultation.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import util.bundleHasKey
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

data class VideoVoiceFragmentArgs(
  val consultationDataModel: ConsultationDataModel,
): NavArgs
{
  companion object
  {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoVoiceFragmentArgs
    {
      // Checks that the bundle holds the argument
      if (!bundleHasKey(bundle, "bundle", VideoVoiceFragmentArgs::class.java, "consultationDataModel"))
      {
        throw IllegalArgumentException("Required argument \"consultationDataModel\" is missing and does not have an android:defaultValue")
      }
      // A missing key, a model class that is neither Parcelable nor Serializable, and a stored
      // null each fail with their own exception, checked in that order.
      if (!Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java) &&
          !Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java))
      {
        throw UnsupportedOperationException(ConsultationDataModel::class.java.name +
                                            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A value of another type under the key fails this cast with ClassCastException; the key
      // check above separates an absent key from one holding null.
      val consultationDataModel = bundle.get("consultationDataModel") as ConsultationDataModel?
      if (consultationDataModel == null)
      {
        throw IllegalArgumentException("Argument \"consultationDataModel\" is marked as non-null " +
                                       "but was passed a null value.")
      }
      return VideoVoiceFragmentArgs(consultationDataModel)
    }
  }
}
