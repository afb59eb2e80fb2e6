package app.error

/** The stored privilege row of the signed-in user is missing. */
object MissingSessionError : Exception("Missing session")
