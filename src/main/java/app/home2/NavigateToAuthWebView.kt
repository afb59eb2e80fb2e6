/*
 * AppEvent carrying the URL to open and whether a toolbar is shown.
 */
package app.home2

import java.net.URL

data class NavigateToAuthWebView(val url: URL, val hasToolbar: Boolean) : AppEvent()
