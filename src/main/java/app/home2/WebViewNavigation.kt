package app.home2

import java.net.URL

data class WebViewNavigation(val url: URL, val hasToolbar: Boolean) : AppEvent() {
    /**
     * Prints the URL and the toolbar flag under the event's name.
     */
    override fun toString(): String = "NavigateToWebView(url=$url, hasToolbar=$hasToolbar)"
}
