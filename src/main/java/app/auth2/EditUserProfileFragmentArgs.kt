/*
 * Reads the edit profile screen's one required argument, userProfile, back out of a Bundle.
 * fromBundle sets the bundle's class loader before any lookup so the stored UserProfileUi can be
 * rebuilt. It throws IllegalArgumentException when the key is absent or maps to null, and
 * UnsupportedOperationException when UserProfileUi is neither Parcelable nor Serializable.
 */
package app.auth2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.auth.UserProfileUi
import java.io.Serializable

data class EditUserProfileFragmentArgs(
    val userProfile: UserProfileUi
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditUserProfileFragmentArgs {
            val __userProfile : UserProfileUi?
            if (run { bundle.classLoader = EditUserProfileFragmentArgs::class.java.classLoader; bundle.containsKey("userProfile") }) {
                if (Parcelable::class.java.isAssignableFrom(UserProfileUi::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserProfileUi::class.java)) {
                    // bundle.get returns whichever form
                    // ActionMainUserProfileFragmentToEditUserProfileFragment stored under this
                    // key; the nullable cast lets the check below report a stored null.
                    __userProfile = bundle.get("userProfile") as UserProfileUi?
                } else {
                    throw UnsupportedOperationException(UserProfileUi::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userProfile == null) {
                    throw IllegalArgumentException("Argument \"userProfile\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userProfile\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return EditUserProfileFragmentArgs(__userProfile)
        }
    }
}
