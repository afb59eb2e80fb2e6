package app.activeplans

import activeplans.AuthEvent

/** The Aktivo sign-in to run for [memberId]; [launchPayload] is the start detail opened after it. */
data class AuthAttemptState(val memberId: String, val launchPayload: String) : AuthEvent
