/*
 * Attaches session cookies to a WebView at the start of each page load and tells a listener when
 * loading finishes. Namespace, language and header cookies go to every URL. The access token, the
 * member id and, when pwaConfigSet is true, the config cookie go only to URLs whose host matches
 * the first host recorded by isTrustedUrl.
 */
package com.dravatro.aktivocore.ui.aktivolite

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dravatro.aktivocore.managers.AktivoManager.AktivoLiteLoadStateListener

class DlvnWebviewClient(
    val userId: String,
    val accessToken: String,
    private val companyNameSpace: String,
    val language: String,
    private val showHeader: Boolean,
    private val pwaConfig: String,
    val listener: AktivoLiteLoadStateListener?,
    private val pwaConfigSet: Boolean
) : WebViewClient() {

    // host of the first page loaded; session cookies are only set for it
    private var trustedHost: String? = null

    private fun isTrustedUrl(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        if (trustedHost == null) trustedHost = host
        return host.equals(trustedHost, ignoreCase = true)
    }


    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // JSBridge clears both flags when the page reports PWA_DID_LOAD, so only loads before that
        // reach urlDidFinishLoading.
        if (AktivoLiteWebActivity.isFirstTime || AktivoLiteFragment.isFirstTime) {
            listener?.urlDidFinishLoading()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // newlines would break the cookie value
        val pwaConfigValue = pwaConfig.replace("\n", "")
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(view, true)
        // On a fresh client this first call records the current page's host.
        if (isTrustedUrl(url)) {
            cookieManager.setCookie(
                url,
                "accessToken=${accessToken}"
            )
            cookieManager.setCookie(
                url,
                "member_id=${userId}"
            )
        }
        // These three cookies are written whatever the URL's host.
        cookieManager.setCookie(
            url,
            "companyNamespace=${companyNameSpace}"
        )
        cookieManager.setCookie(
            url,
            "language=${language}"
        )
        cookieManager.setCookie(
            url,
            "showPWAHeader=${showHeader}"
        )
        // the config carries the access token too
        if(pwaConfigSet && isTrustedUrl(url)){
            cookieManager.setCookie(
                url,
                "pwaConfig=${pwaConfigValue}"
            )
        }

    }
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null && view != null) view.loadUrl(url)
        return false
    }
}
