/*
 * Activity-level chrome client: it logs page console output, starts the file chooser from the
 * activity with request code 100, and hands permission requests to a PermissionRequestObserver
 * coroutine on the activity's lifecycle scope.
 */
package app.webapp

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.galvara.webapp.ui.InAppWebActivity
import kotlinx.coroutines.launch
import timber.log.Timber

class InAppWebChromeClient(private val activity: InAppWebActivity) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Timber.tag("WEBVIEW").d(
            "InAppWebView " + consoleMessage.message() + " -- From line " +
                consoleMessage.lineNumber() + " of " + consoleMessage.sourceId()
        )
        // True marks the message as handled by this client.
        return true
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val intent = fileChooserParams!!.createIntent()!!
        activity.apply {
            startActivityForResult(intent, 100)
            // The callback is kept on the activity, where the chooser's result arrives.
            uploadCallback = filePathCallback
        }
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch {
            PermissionRequestObserver(activity, request)()
        }
    }
}
