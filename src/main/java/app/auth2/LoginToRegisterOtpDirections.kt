/*
 * Navigation directions from the login screen to the OTP registration screen, carrying a session
 * id and a phone number. Every read of arguments builds a new Bundle under the keys sessionId and
 * phoneNumber, and the destination must read those exact names. Equality and hash use both fields.
 */
package app.auth2

import com.weldalia.elrotra.R
import android.os.Bundle
import androidx.navigation.NavDirections

class LoginToRegisterOtpDirections(
    val sessionId: String,
    val phoneNumber: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_loginFragment_to_registerOTPVerificationFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("sessionId", sessionId)
            putString("phoneNumber", phoneNumber)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginToRegisterOtpDirections) return false

        if (sessionId != other.sessionId) return false
        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        // The hash folds as 31·sessionId hash + phoneNumber hash; for example, hashes 2 and 5 give
        // 67. Int overflow wraps silently.
        result = 31 * result + phoneNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionLoginFragmentToRegisterOtpVerificationFragment(sessionId=$sessionId, phoneNumber=$phoneNumber)"
    }

}
