/*
 * Navigation action from OTP verification to the PIN screen. Its Bundle holds sessionId and
 * validatedToken under keys equal to the property names, and both fields take part in equality and
 * in the text form.
 */
package app.auth.flow

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvara.iam.R

/**
 * Type-safe navigation [NavDirections]
 * from the register OTP verification screen to the PIN screen.
 */
class ActionRegisterOtpToPin(
    val sessionId: String,
    val validatedToken: String,
) : NavDirections {

    override val actionId: Int get() = R.id.action_RegisterOtpVerificationFragment_to_PinFragment

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("sessionId", sessionId)
        bundle.putString("validatedToken", validatedToken)
        return bundle
    }

    override fun equals(other: Any?) =
        this === other || other is ActionRegisterOtpToPin && sessionId == other.sessionId && validatedToken == other.validatedToken

    /**
     * Combines both fields the way equals compares them, so equal directions always hash alike.
     */
    override fun hashCode() = 31 * sessionId.hashCode() + validatedToken.hashCode()

    override fun toString() =
        "ActionRegisterOtpVerificationFragmentToPinFragment(sessionId=$sessionId, validatedToken=$validatedToken)"
}
