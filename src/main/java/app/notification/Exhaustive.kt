package app.notification

/** Used on a `when` statement, makes it an expression, so the compiler demands every branch. */
val <T> T.exhaustive: T
    get() = this
