/*
 * Navigation action holding the URL, title and flags for an in-app web view.
 */
package app.home


import app.core.NavigationAction
data class LaunchInAppWebView(
    val url: String,
    val title: String,
    val isEnableToolbar: Boolean,
    val isAuthenticationRequired: Boolean,
) : NavigationAction
