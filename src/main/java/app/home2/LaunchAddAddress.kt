package app.home2

/**
 * Event to launch the add address screen
 */
data class LaunchAddAddress(
        val callback: String?,
        val fallback: String?,
) : AppEvent()
