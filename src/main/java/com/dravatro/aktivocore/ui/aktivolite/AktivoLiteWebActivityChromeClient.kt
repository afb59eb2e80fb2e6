/*
 * Hands web page file-picker requests to the hosting activity, which stores the callback and opens
 * its own media chooser.
 */
package com.dravatro.aktivocore.ui.aktivolite

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class AktivoLiteWebActivityChromeClient(private val activity: AktivoLiteWebActivity) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        activity.mFilePathCallback = filePathCallback
        activity.launchMediaChooser()
        // Returning true claims the request, so the stored callback must later be called.
        return true
    }
}
