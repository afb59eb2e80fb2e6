/*
 * AuthState holding an unregistered user's registration request token; toString prints it.
 */
package auth

data class NonRegisteredUserState(
    val registrationRequestToken: String
) : AuthState() {
    override fun toString(): String = "NonRegisteredUser(registrationRequestToken=$registrationRequestToken)"
}
