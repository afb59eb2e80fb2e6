/*
 * Navigation action from OTP verification to terms and conditions. It passes one string,
 * registerNavParam, in the Bundle under the same key, and its equality, hash and text form depend
 * on that string alone.
 */
package app.auth.flow

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvara.iam.R

/**
 * Type-safe navigation [NavDirections]
 * from the register OTP verification screen to the terms and conditions screen.
 */
class ActionRegisterOtpToTermsAndConditions(
    val registerNavParam: String,
) : NavDirections {

    override val actionId: Int get() = R.id.action_RegisterOtpVerificationFragment_to_MainTermAndConditionFragment

    /**
     * A new Bundle is built on every read, so a caller that changes it does not affect later
     * reads.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("registerNavParam", registerNavParam)
        return bundle
    }

    override fun equals(other: Any?) =
        this === other || other is ActionRegisterOtpToTermsAndConditions && registerNavParam == other.registerNavParam

    override fun hashCode() = registerNavParam.hashCode()

    override fun toString() =
        "ActionRegisterOtpVerificationFragmentToMainTermAndConditionFragment(registerNavParam=$registerNavParam)"
}
