/*
 * Describes the move from the register OTP verification screen to the main terms screen, passing
 * registerNavParam as a String under a key of the same name.
 */
package app.auth2

import com.galvara.iam.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionRegisterOtpVerificationFragmentToMainTermAndConditionFragment(
    val registerNavParam: String
) : NavDirections {

    override val actionId: Int get() = R.id.actionRegisterOtpVerificationFragmentToMainTermAndConditionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("registerNavParam", this.registerNavParam)
        return result
    }
}
