package app.activeplans

import activeplans.AuthEvent

/**
 * The Aktivo sign-in to run for [memberId]; [launchPayload] is the start detail opened after it;
 * [times] counts the retries of a failed sign-in.
 */
data class AuthAttemptState(val memberId: String, val launchPayload: String, val times: Int = 0) : AuthEvent
