package auth

/** Result of a Facebook login: a [RegisteredUser] with tokens or a [NonRegisteredUser]. */
sealed class LoginOutcome
