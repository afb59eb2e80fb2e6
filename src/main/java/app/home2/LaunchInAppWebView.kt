/*
 * AppEvent with a URL, title, toolbar flag and sign-in flag.
 */
package app.home2

data class LaunchInAppWebView(
        val url: String,
        val title: String,
        val isEnableToolbar: Boolean,
        val isAuthenticationRequired: Boolean,
) : AppEvent()
