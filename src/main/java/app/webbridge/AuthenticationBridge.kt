package app.webbridge

import android.webkit.JavascriptInterface

/**
 * The web page's "AuthenticationBridge": the page asks for a fresh token, and the host answers it
 * through the given callback (the page then gets it through window.onGetAuthToken).
 */
class AuthenticationBridge(private val onRequestToken: () -> Unit) {

    /** Called from page JavaScript on a WebView background thread. */
    @JavascriptInterface
    fun getAuthToken() {
        onRequestToken()
    }
}
