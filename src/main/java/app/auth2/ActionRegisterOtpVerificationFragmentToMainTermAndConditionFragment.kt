package app.auth2

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionRegisterOtpVerificationFragmentToMainTermAndConditionFragment(
    val registerNavParam: String
) : NavDirections {

    override fun getActionId(): Int = R.id.actionRegisterOtpVerificationFragmentToMainTermAndConditionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key equals the argument name, which is how the destination reads it back.
        result.putString("registerNavParam", this.registerNavParam)
        return result
    }
}
