package app.home2

/**
 * Event to launch the authentication screen
 *
 * @param callback the callback url used as the return path post login
 * @param fallback the fallback url used when the user is not logged in
 */
data class LaunchAuthentication(
        val callback: String?,
        val fallback: String?,
) : AppEvent()
