package com.weldalia.elrotra.view.splashscreen

import android.content.Intent
import android.net.Uri
import com.galvara.search.ui.SearchActivity
import com.weldalia.elrotra.core.ui.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost

/** J32: a link on the manifest's host starts the app at its start screen and opens the screen that the link's action names. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class DeepLinkStartTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun aSearchLinkOpensTheSearchScreenThroughTheStartAndTheHome() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/?action=SEARCH&keyword=skin"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(StarterScreenActivity::class.java.name, target.targetActivity ?: target.name)

        val home = AppHost.launchToHome(CoreActivity::class.java, entry = link)

        assertTrue(home is CoreActivity)
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue("started: $started", started.any { it.component?.className == SearchActivity::class.java.name })
    }
}
