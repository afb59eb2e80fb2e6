package com.dravatro.aktivocore.ui.aktivolite

import android.graphics.Bitmap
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


    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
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
        cookieManager.setCookie(
            url,
            "accessToken=${accessToken}"
        )
        cookieManager.setCookie(
            url,
            "member_id=${userId}"
        )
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
        if(pwaConfigSet){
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
