/*
 * Login outcome for a user without an account, holding the registration token.
 */
package auth

data class NonRegisteredUser(
    val registrationRequestToken: String
) : LoginOutcome()
