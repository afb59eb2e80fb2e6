package app.webapp

import android.content.Intent
import android.webkit.WebView
import app.PreferenceStore
import app.webbridge.AuthenticationBridge
import backend.BackendServer
import com.facebook.FacebookSdk
import com.galvara.webapp.ui.InAppWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.ProgramTest
import testing.untilOnMain

/** A web service's page asks the app for its token: the app refreshes the user's IAM token and hands the fresh one to the page. */
class InAppWebTokenTest : ProgramTest() {

    @Test
    fun thePageGetsAFreshToken() {
        startProgram(BackendServer.fromSettings().start())
        // The screen's analytics run on the Facebook SDK, which a deployment's settings start (as start/AppHost does).
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("tests")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")
        PreferenceStore.put("PREF_KEY_REFRESH_TOKEN", "seed-refresh-token-1001")
        val intent = Intent(RuntimeEnvironment.getApplication(), InAppWebActivity::class.java)
            .putExtra("url-extra", "https://wellness.example?t=seed-access-token-1001")
        val activity = Robolectric.buildActivity(InAppWebActivity::class.java, intent).setup().get()
        val web = shadowOf(webView(activity.window.decorView))
        assertTrue(web.lastLoadedUrl.startsWith("https://wellness.example?t=seed-access-token-1001&platform=Android-mobile"))

        (web.getJavascriptInterface("AuthenticationBridge") as AuthenticationBridge).getAuthToken()
        // The stand-in's refresh issues the user's next token.
        untilOnMain { web.lastLoadedUrl.startsWith("javascript:") }
        assertEquals("javascript:window.onGetAuthToken('access-1001-1')", web.lastLoadedUrl)
    }

    private fun webView(view: android.view.View): WebView = view as? WebView
        ?: (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf { i -> runCatching { webView(view.getChildAt(i)) }.getOrNull() }
}
