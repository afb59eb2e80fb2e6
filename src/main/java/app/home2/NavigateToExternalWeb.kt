/*
 * AppEvent carrying the URL to open as an external web page.
 */
package app.home2

import java.net.URL

data class NavigateToExternalWeb(val url: URL): AppEvent()
