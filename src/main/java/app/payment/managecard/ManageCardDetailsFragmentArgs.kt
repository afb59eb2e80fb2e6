/*
 * Carries the ChannelModel for the card details screen and rebuilds it from a navigation Bundle,
 * failing fast when the argument is missing, null or of an unsupported type.
 */
package app.payment.managecard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.payment.ChannelModel
import java.io.Serializable

data class ManageCardDetailsFragmentArgs(
    val card: ChannelModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageCardDetailsFragmentArgs {
            // Sets the app's class loader so the stored ChannelModel can be read back from the
            // bundle.
            bundle.setClassLoader(ManageCardDetailsFragmentArgs::class.java.classLoader)
            val __card : ChannelModel?
            if (bundle.containsKey("card")) {
                // Reading the value needs ChannelModel to be Parcelable or Serializable, and
                // otherwise an UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(ChannelModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChannelModel::class.java)) {
                    __card = bundle.get("card") as ChannelModel?
                } else {
                    throw UnsupportedOperationException(ChannelModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well.
                if (__card == null) {
                    throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so an absent key is an error.
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
            return ManageCardDetailsFragmentArgs(__card)
        }
    }
}
