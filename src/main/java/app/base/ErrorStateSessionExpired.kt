package app.base

/** Sent by BaseViewModel.signOut before the session data is cleared: the screen ends the session. */
object ErrorStateSessionExpired : ErrorState()
