package app.auth2

import app.core.NavigationAction

/** Dialogs the OTP screens are told to show; RATE_LIMIT: too many verification codes requested. */
enum class DialogArgs : NavigationAction { RATE_LIMIT }
