package app.auth2

/** Sent when a Facebook login found an existing account and its session is stored. */
object IsUserLoggedInUseCase : BaseSingleton()
