/*
 * Describes the move from the main user profile screen to the edit profile screen, carrying one
 * UserProfileUi under the key "userProfile". Each read of arguments builds a new Bundle and picks
 * putParcelable or putSerializable by the interfaces UserProfileUi implements.
 */
package app.auth2

import com.galvara.iam.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.auth.UserProfileUi
import java.io.Serializable

data class ActionMainUserProfileFragmentToEditUserProfileFragment(
    val userProfile: UserProfileUi
) : NavDirections {

    override val actionId: Int get() = R.id.actionMainUserProfileFragmentToEditUserProfileFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable; the exception below surfaces only when arguments is read, not when the
        // object is built.
        if (Parcelable::class.java.isAssignableFrom(UserProfileUi::class.java)) {
            result.putParcelable("userProfile", this.userProfile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserProfileUi::class.java)) {
            result.putSerializable("userProfile", this.userProfile as Serializable)
        } else {
            throw UnsupportedOperationException(UserProfileUi::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
