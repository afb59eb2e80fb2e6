/*
 * Authentication navigation event: callback must be given but may be null, and fallback defaults
 * to null.
 */
package app.callbacks

data class LaunchAuthentication(
    val callback: String?,
    val fallback: String? = null
) : NavigationEvent()
