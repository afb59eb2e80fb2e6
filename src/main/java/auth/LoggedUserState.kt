package auth

/** The user is signed in and the session tokens are stored. */
object LoggedUserState : AuthState()
