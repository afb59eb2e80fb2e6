/*
 * Navigation event with nullable callback and fallback strings for the add-address launch.
 */
package app.callbacks

data class LaunchAddAddress(
    val callback: String?,
    val fallback: String?
) : NavigationEvent()
