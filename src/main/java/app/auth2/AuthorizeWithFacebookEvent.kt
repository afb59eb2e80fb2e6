/*
 * Event that carries a registration request token and compares by value. Two events are equal
 * exactly when their tokens are equal, and both the hash and the string form come from the token
 * alone.
 */
package app.auth2

class AuthorizeWithFacebookEvent(
    val registrationRequestToken: String
) : BaseSingleton() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizeWithFacebookEvent) return false

        if (registrationRequestToken != other.registrationRequestToken) return false

        return true
    }

    override fun hashCode(): Int {
        return registrationRequestToken.hashCode()
    }

    override fun toString(): String {
        return "OnSuccessAuthorizeWithFacebook(registrationRequestToken=$registrationRequestToken)"
    }
}
