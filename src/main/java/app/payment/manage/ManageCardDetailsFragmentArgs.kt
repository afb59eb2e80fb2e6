/*
 * Rebuilds the card-details navigation arguments from a Bundle, and rejects a missing key, a null
 * card or a card type that cannot be stored in a Bundle.
 */
package app.payment.manage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.payment.ChannelModel
import java.io.Serializable
import util.bundleHasKey

data class ManageCardDetailsFragmentArgs(
    val card: ChannelModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageCardDetailsFragmentArgs {
            if (bundleHasKey(bundle, "bundle", ManageCardDetailsFragmentArgs::class.java, "card")) {
                // The type check runs on ChannelModel's class rather than on the stored value. So
                // it throws UnsupportedOperationException whenever ChannelModel implements neither
                // Parcelable nor Serializable, even when the key is present.
                val card = if (Parcelable::class.java.isAssignableFrom(ChannelModel::class.java) || Serializable::class.java.isAssignableFrom(ChannelModel::class.java)) bundle.get("card") as ChannelModel? else throw UnsupportedOperationException(ChannelModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                if (card == null) {
                    throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
                } else {
                    return ManageCardDetailsFragmentArgs(card)
                }
            } else {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
