package app.doctor.detail

import app.core.NavigationAction

/** The screen needs a signed-in user: it asks the user to log in. */
object UserNotLoggedIn : NavigationAction
