/*
 * Hides the close icon once a page finishes and, at every page start, writes cookies with the
 * user's session and display settings for the loading URL. Access token, member id and config
 * cookies go only to the trusted host, which is the host of the first URL seen. Namespace,
 * language and header cookies go to every URL.
 */
package com.dravatro.aktivocore.ui.aktivolite

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageView
import com.dravatro.aktivocore.managers.AktivoManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class AktivoLiteWebviewClient(
  val userId: String,
  val accessToken: String,
  private val companyNameSpace: String,
  val language: String,
  private val showHeader: Boolean,
  private val pwaConfig: String,
  val listener: AktivoManager.AktivoLiteLoadStateListener?,
  private val pwaConfigSet: Boolean,
  private val closeIV: AppCompatImageView,
) : WebViewClient() {
  // host of the first page loaded; session cookies are only set for it
  private var trustedHost: String? = null

  /**
   * The first URL with a parsable host fixes the trusted host, and later hosts must match it
   * ignoring case: a.example then A.EXAMPLE passes, b.example fails, and a null URL or one without
   * a host is never trusted.
   */
  private fun isTrustedUrl(url: String?): Boolean {
    val host = url?.let { Uri.parse(it).host } ?: return false
    if (trustedHost == null) trustedHost = host
    return host.equals(trustedHost, ignoreCase = true)
  }

  public override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    closeIV.visibility = View.GONE
  }

  public override fun onPageStarted(
    view: WebView?,
    url: String?,
    favicon: Bitmap?,
  ) {
    super.onPageStarted(view, url, favicon)
    // Newlines are removed so the config fits on one cookie line.
    val pwaConfigValue = pwaConfig.replace("\n", "")
    val calendar = Calendar.getInstance()
    // Cookies expire one day from now, written in GMT in the HTTP cookie date format.
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    val expires =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(calendar.time)
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(true)
    cookieManager.setAcceptThirdPartyCookies(view, true)
    if (isTrustedUrl(url)) {
      cookieManager.setCookie(url, "accessToken=$accessToken; Expires=$expires")
      cookieManager.setCookie(url, "member_id=$userId; Expires=$expires")
    }
    cookieManager.setCookie(url, "companyNamespace=$companyNameSpace; Expires=$expires")
    cookieManager.setCookie(url, "language=$language; Expires=$expires")
    cookieManager.setCookie(url, "showPWAHeader=$showHeader; Expires=$expires")
    // the config carries the access token too
    if (pwaConfigSet && isTrustedUrl(url)) {
      cookieManager.setCookie(url, "pwaConfig=$pwaConfigValue; Expires=$expires")
    }
    // Writes the cookies to persistent storage.
    cookieManager.flush()
  }

  public override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    if ((url == null) || (view == null)) {
      return false
    }
    view.loadUrl(url)
    return false
  }
}
