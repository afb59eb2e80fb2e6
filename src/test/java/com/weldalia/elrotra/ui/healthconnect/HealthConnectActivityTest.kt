package com.weldalia.elrotra.ui.healthconnect

import android.content.Context
import android.content.Intent
import android.health.connect.aidl.IHealthConnectService
import android.webkit.WebView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.health.HealthConnectFragment
import com.dravatro.aktivocore.ui.healthconnectprivacypolicy.HealthConnectPrivacyPolicyActivity
import com.weldalia.elrotra.R
import healthconnect.HealthConnectService
import healthconnect.PermissionScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/**
 * The Health Connect dashboard: it asks for the read permissions through Health Connect's permission
 * screen (its stand-in allows them), then shows the week that Health Connect holds; Health
 * Connect's link to the app's privacy policy opens the policy screen.
 */
class HealthConnectActivityTest : ProgramTest() {

    @Test
    fun theDashboardShowsTheRecordsOnceTheUserAllowsReadingThem() {
        startProgram(FakeHost { _, _ -> 404 to "{}" })
        val app = RuntimeEnvironment.getApplication()
        ShadowServiceManager.addBinderService(Context.HEALTHCONNECT_SERVICE, IHealthConnectService::class.java, HealthConnectService(app))
        InstrumentationRegistry.getInstrumentation().addMonitor(PermissionScreen())
        val activity = Robolectric.buildActivity(HealthConnectActivity::class.java).setup().get()

        untilOnMain { shadowOf(activity).lastRequestedPermission != null }
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains("android.permission.health.READ_BLOOD_PRESSURE"))

        fun line(id: Int) = activity.findViewById<TextView?>(id)?.text?.toString().orEmpty()
        untilOnMain { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is HealthConnectFragment && line(R.id.health_height).isNotEmpty() }
        // The seeded height, and the latest blood pressure: this morning's, or yesterday's before the morning's reading.
        assertEquals("Height: 172 cm", line(R.id.health_height))
        assertTrue(line(R.id.health_pressure), Regex("Blood pressure: (118/76|122/78) mmHg.*").matches(line(R.id.health_pressure)))
        // The latest weight likewise (the week's weights fall from 68.4 kg six days ago to 67.8 kg this morning).
        assertTrue(line(R.id.health_weight), Regex("Weight: (67.8|67.9) kg .*").matches(line(R.id.health_weight)))
    }

    @Test
    fun healthConnectsRationaleOpensThePrivacyPolicy() {
        val app = RuntimeEnvironment.getApplication()
        val rationale = Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE").setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(rationale, 0)!!.activityInfo
        assertEquals(HealthConnectPrivacyPolicyActivity::class.java.name, info.name)
        val policy = Robolectric.buildActivity(HealthConnectPrivacyPolicyActivity::class.java, rationale).setup().get()
        assertTrue(policy.findViewById<android.view.View>(R.id.webView) is WebView)
    }
}
