/*
 * Describes the move from the register OTP verification screen to the PIN screen; arguments packs
 * sessionId and validatedToken as Strings under keys matching their property names.
 */
package app.auth2

import com.galvara.iam.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionRegisterOtpVerificationFragmentToPinFragment(
    val sessionId: String,
    val validatedToken: String
) : NavDirections {

    override val actionId: Int get() = R.id.actionRegisterOtpVerificationFragmentToPinFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("sessionId", this.sessionId)
        result.putString("validatedToken", this.validatedToken)
        return result
    }
}
