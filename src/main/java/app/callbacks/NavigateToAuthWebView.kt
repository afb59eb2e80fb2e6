/*
 * Navigation event pairing a parsed java.net.URL with a toolbar flag for authenticated web views.
 */
package app.callbacks

import java.net.URL

data class NavigateToAuthWebView(
    val url: URL,
    val hasToolbar: Boolean
) : NavigationEvent()
