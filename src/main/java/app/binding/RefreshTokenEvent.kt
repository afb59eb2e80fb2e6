/*
 * Navigation action holding a bearer token, whose toString is formatted as
 * RefreshTokenCallback(newBearerToken=...).
 */
package app.binding

data class RefreshTokenEvent(
    val newBearerToken: String,
) : app.core.NavigationAction {
    override fun toString(): String = "RefreshTokenCallback(newBearerToken=$newBearerToken)"
}
