/*
 * Navigation action carrying a session id and a session URL.
 */
package app.payment.checkout

import app.core.NavigationAction

public data class RequestPermissionForEKYC(
  val sessionId: String,
  val sessionUrl: String,
) : NavigationAction
