/*
 * After each page load, passes the fragment's ARG_JSON argument to the page's
 * window.receiveDataFromApp function as a quoted JavaScript string.
 */
package com.weldalia.elrotra.ui.healthconnect

import android.webkit.WebView
import android.webkit.WebViewClient
import healthconnect.ActivityFragmentBase

class HealthConnectWebViewClient(
    private val fragment: ActivityFragmentBase
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        val json = fragment.arguments?.getString("ARG_JSON")

        if (json != null) {
            // Backslashes are doubled before quotes and line breaks are escaped, so the
            // backslashes those later replacements add are not doubled again.
            val safeJson = json
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")

            view.evaluateJavascript(
                "window.receiveDataFromApp(\"$safeJson\");",
                null
            )
        }
    }
}
