/*
 * Event carrying an EKYC session's id and URL; equality compares both.
 */
package app.payment3

import app.core.NavigationAction as UiEvent

data class RequestPermissionForEKYC(
    val sessionId: String,
    val sessionUrl: String
) : UiEvent
