package com.galvara.fit.ui

import android.content.Intent
import android.provider.Settings
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import app.PreferenceStore
import backend.BackendServer
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.ui.aktivolite.AktivoLiteWebActivity
import com.facebook.FacebookSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.ProgramTest
import testing.untilOnMain

/**
 * J40, the wellness web app: the fitness landing gets the member's Aktivo id, the SDK signs the member in with the
 * tokens the backend issues for the app's client secret, reads the member's chatbot and package, and the web app opens at its
 * health score page.
 */
class AktivoWebAppTest : ProgramTest() {

    @Test
    fun theLandingOpensTheWebAppSignedIn() {
        // Firebase's session service has no binding here: its client fails on background threads, also after the
        // test, and with no default handler Crashlytics' handler would end the tests' JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        signIn()
    }

    private fun signIn() {
        startProgram(BackendServer.fromSettings().start())
        val app = RuntimeEnvironment.getApplication()
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("tests")
        FacebookSdk.sdkInitialize(app)
        // The device's id, which the SDK reports with each sign-in, and WorkManager, which the app's start-up
        // provider starts (the SDK schedules its sync workers at sign-in).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708")
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")
        PreferenceStore.put("PREF_KEY_REFRESH_TOKEN", "seed-refresh-token-1001")

        Robolectric.buildActivity(FitLandingActivity::class.java).setup()
        var web: Intent? = null
        untilOnMain {
            web = web ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == AktivoLiteWebActivity::class.java.name }
            web != null
        }
        val sdk = LocalRepositoryImpl(app)
        assertEquals("aktivo-1001", sdk.getUserId())
        assertTrue(sdk.getAccessToken(), sdk.getAccessToken().startsWith("aktivo-access-1001-"))
        // What the SDK asks after its sign-in: the chatbot's page to open by itself, and the member's package (score sharing).
        untilOnMain { sdk.isAktivoScoreShareEnabled() && sdk.getChatBotAutoOpenData().pathName.isNotEmpty() }
        assertEquals("/chatbot/routines", sdk.getChatBotAutoOpenData().pathName)
        assertTrue(sdk.isAktivoScoreShareEnabled())

        val page = Robolectric.buildActivity(AktivoLiteWebActivity::class.java, web).setup().get()
        assertEquals("https://aktivo-lite.example/dashboard", shadowOf(webView(page.window.decorView)).lastLoadedUrl)
    }

    private fun webView(view: android.view.View): WebView = view as? WebView
        ?: (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf { i -> runCatching { webView(view.getChildAt(i)) }.getOrNull() }
}
