/*
 * Navigation event that opens a URL in a web view, with an optional toolbar.
 */
package app.callbacks

import java.net.URL

data class NavigateToWebView(
    val url: URL,
    val hasToolbar: Boolean,
) : NavigationEvent()
