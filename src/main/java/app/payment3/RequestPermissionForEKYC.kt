package app.payment3

import app.event.UiEvent

/**
 * As a data class, two events are equal when both sessionId and sessionUrl match.
 */
data class RequestPermissionForEKYC(
    val sessionId: String,
    val sessionUrl: String
) : UiEvent
