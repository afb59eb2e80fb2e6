/*
 * Carries a user profile from the main profile screen to the edit screen as a navigation action.
 * arguments packs the profile into a Bundle under the key "userProfile". equals and hashCode
 * compare by that profile alone, so two directions with equal profiles are interchangeable.
 */
package app.auth.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.auth.UserProfileUi
import com.galvara.iam.R
import java.io.Serializable

/**
 * Type-safe navigation [NavDirections]
 * from the main user profile screen to the edit user profile screen.
 */
class ActionMainUserProfileToEditUserProfile(
    val userProfile: UserProfileUi,
) : NavDirections {

    override val actionId: Int get() = R.id.action_MainUserProfileFragment_to_EditUserProfileFragment

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The check is made on the class, not the instance, so the branch taken is the same for
        // every UserProfileUi. Parcelable is chosen when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(UserProfileUi::class.java)) {
            bundle.putParcelable("userProfile", userProfile as Parcelable)
            return bundle
        }
        // This is reached only when UserProfileUi is not Parcelable. If it is not Serializable
        // either, every read of arguments throws.
        if (!Serializable::class.java.isAssignableFrom(UserProfileUi::class.java)) {
            throw UnsupportedOperationException(
                UserProfileUi::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        bundle.putSerializable("userProfile", userProfile as Serializable)
        return bundle
    }

    override fun equals(other: Any?) =
        this === other || other is ActionMainUserProfileToEditUserProfile && userProfile == other.userProfile

    override fun hashCode() = userProfile.hashCode()

    override fun toString() = "ActionMainUserProfileFragmentToEditUserProfileFragment(userProfile=$userProfile)"
}
