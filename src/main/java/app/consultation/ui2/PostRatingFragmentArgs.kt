/*
 * Rebuilds the post-rating screen's arguments from a Bundle, which must hold one non-null
 * consultation model under the key consultationDataModel. fromBundle checks the key, the model
 * type's serializability and the stored value in turn, and throws on the first failure. Equality
 * and the hash use only the model.
 */
package app.consultation.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.Serializable

class PostRatingFragmentArgs(
  public val consultationDataModel: ConsultationDataModel,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as PostRatingFragmentArgs

    if (consultationDataModel != other.consultationDataModel) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = consultationDataModel.hashCode()
    return result
  }

  public override fun toString(): String {
    return "PostRatingFragmentArgs(consultationDataModel=${consultationDataModel})"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PostRatingFragmentArgs {
      // The class loader is set so the bundle can unmarshal the model's class when the stored
      // value is read.
      bundle.setClassLoader(PostRatingFragmentArgs::class.java.classLoader)
      val __consultationDataModel : ConsultationDataModel?
      if (bundle.containsKey("consultationDataModel")) {
        if (Parcelable::class.java.isAssignableFrom(ConsultationDataModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ConsultationDataModel::class.java)) {
          // The value is cast as nullable, so a value of another type throws ClassCastException,
          // while null reaches the check below.
          __consultationDataModel =
                  bundle.get("consultationDataModel") as ConsultationDataModel?
        } else {
          throw UnsupportedOperationException(ConsultationDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null value and a missing key both throw IllegalArgumentException, because the argument
        // has no default.
        if (__consultationDataModel == null) {
          throw IllegalArgumentException("Argument \"consultationDataModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"consultationDataModel\" is missing and does not have an android:defaultValue")
      }
      return PostRatingFragmentArgs(__consultationDataModel)
    }
  }
}
