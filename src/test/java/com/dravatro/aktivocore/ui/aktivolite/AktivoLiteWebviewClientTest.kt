/*
 * Builds the web view client with a member id and a token, and lets it start two pages: one on the
 * web app's site and one on another host. It then reads the platform cookie store for each URL.
 */
package com.dravatro.aktivocore.ui.aktivolite

import android.view.ContextThemeWrapper
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import com.weldalia.elrotra.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The wellness web view's cookies: the member's token and id go to the web app's own site only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AktivoLiteWebviewClientTest {

    @Test
    fun aLinkToAnOutsideSiteGetsNoTokenOrMemberId() {
        // The themed context is needed to create the image view handed to the client.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val view = WebView(context)
        val client = AktivoLiteWebviewClient(
            "member-7", "token-7", "company", "en", false, "", null, false, AppCompatImageView(context)
        )
        // The app's own page starts first and sets its cookies; the outside page then shows
        // whether those cookies spread to another host.
        client.onPageStarted(view, "https://lite.example/dashboard", null)
        client.onPageStarted(view, "https://outside.example/page", null)

        val cookies = CookieManager.getInstance()
        // The cookie string is passed as the assertion message, so a failure shows what was
        // stored.
        assertTrue(cookies.getCookie("https://lite.example/dashboard"), "accessToken=token-7" in cookies.getCookie("https://lite.example/dashboard"))
        // orEmpty covers a host with no cookies at all, for which getCookie returns null.
        val outside = cookies.getCookie("https://outside.example/page").orEmpty()
        assertFalse(outside, "token-7" in outside || "member-7" in outside)
    }
}
