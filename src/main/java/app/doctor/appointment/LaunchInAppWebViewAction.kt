/*
 * View state asking the screen to open a URL in an in-app web view with toolbar and authentication
 * flags; toString drops the "Action" suffix.
 */
package app.doctor.appointment

internal data class LaunchInAppWebViewAction(
    val url: String,
    val title: String,
    val isEnableToolbar: Boolean,
    val isAuthenticationRequired: Boolean,
) : ViewState() {
    override fun toString(): String =
        "LaunchInAppWebView(url=$url, title=$title, isEnableToolbar=$isEnableToolbar, " +
            "isAuthenticationRequired=$isAuthenticationRequired)"
}
