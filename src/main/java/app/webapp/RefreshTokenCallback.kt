/*
 * WebEvent carrying a new bearer token as its only value.
 */
package app.webapp

data class RefreshTokenCallback(val newBearerToken: String) : WebEvent()
