package auth

/**
 * Outcome of a sign-in step: [LoggedUserState] when a session was stored,
 * [NonRegisteredUserState] when registration has to continue, or [EmptyValue].
 */
abstract class AuthState
