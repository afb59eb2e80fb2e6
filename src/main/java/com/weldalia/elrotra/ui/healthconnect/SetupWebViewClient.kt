/*
 * Once the page finishes loading, the JSON stored under ARG_JSON in the fragment's arguments is
 * escaped into a JavaScript string literal and passed to window.receiveDataFromApp. If there are
 * no arguments or no JSON, nothing is sent.
 */
package com.weldalia.elrotra.ui.healthconnect

import android.webkit.WebView
import android.webkit.WebViewClient
import app.health.HealthConnectFragment

class SetupWebViewClient(val fragment: HealthConnectFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val bundle = fragment.arguments ?: return
        val json = bundle.getString("ARG_JSON") ?: return

        // Backslashes are escaped first so the escapes added afterwards are not doubled. For
        // example, a"b becomes a\"b.
        val escaped = json
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

        view.evaluateJavascript(
            "window.receiveDataFromApp(\"$escaped\");",
            null
        )
    }
}
