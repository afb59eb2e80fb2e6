/*
 * Navigation directions from the login screen to the terms-and-conditions screen, carrying one
 * string. Each read of arguments returns a fresh Bundle holding that string under the key
 * registerNavParam. Equality, hash and string form all depend on that single value.
 */
package app.auth2

import com.weldalia.elrotra.R
import android.os.Bundle
import androidx.navigation.NavDirections

class LoginToTermAndConditionDirections(
    val registerNavParam: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_loginFragment_to_mainTermAndConditionFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("registerNavParam", registerNavParam)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginToTermAndConditionDirections) return false

        if (registerNavParam != other.registerNavParam) return false

        return true
    }

    override fun hashCode(): Int {
        return registerNavParam.hashCode()
    }

    override fun toString(): String {
        return "ActionLoginFragmentToMainTermAndConditionFragment(registerNavParam=$registerNavParam)"
    }

}
