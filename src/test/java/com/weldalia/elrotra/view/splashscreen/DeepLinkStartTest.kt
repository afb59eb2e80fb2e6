/*
 * Checks both ways a deep link can start the app. A browsable VIEW intent for the link's host must
 * resolve to StarterScreenActivity, and an AppsFlyer result handed to StarterDeepLinkHandler on a
 * created start screen must be carried on to the next screen. Each test then goes through
 * AppHost.launchToHome to CoreActivity and drains every activity the application started, looking
 * for SearchActivity.
 */
package com.weldalia.elrotra.view.splashscreen

import android.content.Intent
import android.net.Uri
import app.splash.StarterDeepLinkHandler
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.galvara.search.ui.SearchActivity
import com.weldalia.elrotra.core.ui.CoreActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import start.AppHost
import testing.SignIn

/**
 * A link on the manifest's host, or one that AppsFlyer hands to the start screen, starts the app and opens the
 * screen that the link's action names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class DeepLinkStartTest {

    companion object {
        /**
         * As a ClassRule, the backend is set up once before both tests and torn down after them;
         * JvmField makes it the static field JUnit requires.
         */
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun aSearchLinkOpensTheSearchScreenThroughTheStartAndTheHome() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/?action=SEARCH&keyword=skin"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // resolveActivity gives null when no filter matches, and the !! turns that into a failure.
        // For an activity-alias, targetActivity names the real class, hence the fallback to name.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(StarterScreenActivity::class.java.name, target.targetActivity ?: target.name)

        val home = AppHost.launchToHome(CoreActivity::class.java, entry = link)

        assertTrue(home is CoreActivity)
        // nextStartedActivity pops one intent per call and gives null when none is left, so the
        // sequence collects all of them in order.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue("started: $started", started.any { it.component?.className == SearchActivity::class.java.name })
    }

    @Test
    fun anAppsFlyerLinkHandedToTheStartOpensItsScreenFromTheHome() {
        val app = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Only create() runs here, so the link reaches the handler before the screen starts and
        // resumes.
        val start = Robolectric.buildActivity(StarterScreenActivity::class.java, launcher).create()
        // What AppsFlyer gives the listener of the start screen: the link clicked, with its target in "to".
        val clicked = DeepLink.AFInAppEventType(JSONObject().put("to", "https://deeplink.example/?action=SEARCH").put("utm_source", "mail"))
        StarterDeepLinkHandler(start.get()).onDeepLinking(DeepLinkResult(clicked, null))
        start.start().postCreate(null).resume().visible()

        val next = SignIn.until("the start to go on") { shadowOf(app).nextStartedActivity }
        AppHost.launchToHome(CoreActivity::class.java, entry = next)

        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue("started: $started", started.any { it.component?.className == SearchActivity::class.java.name })
    }
}
