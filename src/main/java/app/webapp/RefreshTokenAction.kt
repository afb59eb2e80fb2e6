/*
 * Carries a new bearer token; toString labels it RefreshTokenCallback.
 */
package app.webapp

import app.core.NavigationAction

data class RefreshTokenAction(val newBearerToken: String) : NavigationAction {
    override fun toString(): String = "RefreshTokenCallback(newBearerToken=$newBearerToken)"
}
