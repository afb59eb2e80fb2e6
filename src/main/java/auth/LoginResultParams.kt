/*
 * Wraps a Facebook login result as use-case input, with a short toString.
 */
package auth

import com.facebook.login.LoginResult

data class LoginResultParams(
    val loginResult: LoginResult
) {
    override fun toString(): String = "Param(loginResult=$loginResult)"
}
