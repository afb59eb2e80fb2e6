package app.auth2

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionRegisterOtpVerificationFragmentToPinFragment(
    val sessionId: String,
    val validatedToken: String
) : NavDirections {

    override fun getActionId(): Int = R.id.actionRegisterOtpVerificationFragmentToPinFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        // Both values are stored under keys equal to the property names, which the receiving side
        // reads.
        val result = Bundle()
        result.putString("sessionId", this.sessionId)
        result.putString("validatedToken", this.validatedToken)
        return result
    }
}
