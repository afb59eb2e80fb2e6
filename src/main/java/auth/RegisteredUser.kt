/*
 * Login outcome for an existing account, with its tokens and login method.
 */
package auth

data class RegisteredUser(
    val bearerToken: String,
    val refreshToken: String,
    val loginMethod: String
) : LoginOutcome()
