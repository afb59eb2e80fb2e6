package com.weldalia.elrotra.ui.healthconnect

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.health.connect.HealthConnectManager
import android.health.connect.aidl.IHealthConnectService
import android.webkit.WebView
import android.widget.TextView
import app.health.HealthConnectFragment
import com.dravatro.aktivocore.ui.healthconnectprivacypolicy.HealthConnectPrivacyPolicyActivity
import com.weldalia.elrotra.R
import healthconnect.HealthConnectService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The Health Connect dashboard: it asks for the read permissions, loads nothing until the user allows
 * them on Health Connect's permission screen, then shows the week that Health Connect holds; Health
 * Connect's link to the app's privacy policy opens the policy screen.
 */
class HealthConnectActivityTest : ProgramTest() {

    @Test
    fun theDashboardShowsTheRecordsOnceTheUserAllowsReadingThem() {
        startProgram(FakeHost { _, _ -> 404 to "{}" })
        val app = RuntimeEnvironment.getApplication()
        ShadowServiceManager.addBinderService(Context.HEALTHCONNECT_SERVICE, IHealthConnectService::class.java, HealthConnectService(app))
        val activity = Robolectric.buildActivity(HealthConnectActivity::class.java).setup().get()

        var asked: org.robolectric.shadows.ShadowActivity.PermissionsRequest? = null
        untilOnMain { shadowOf(activity).lastRequestedPermission?.also { asked = it } != null }
        val request = asked!!
        assertTrue(request.requestedPermissions.contains("android.permission.health.READ_BLOOD_PRESSURE"))
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.fragment_container))

        val healthConnect = app.getSystemService(HealthConnectManager::class.java)!!
        request.requestedPermissions.forEach { healthConnect.grantHealthPermission(app.packageName, it) }
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED },
        )

        fun line(id: Int) = activity.findViewById<TextView?>(id)?.text?.toString().orEmpty()
        untilOnMain { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is HealthConnectFragment && line(R.id.health_steps).isNotEmpty() }
        // Today's seeded readings: 9,100 steps, 118/76 mmHg, a night of 7 hours.
        assertTrue(line(R.id.health_steps), line(R.id.health_steps).startsWith("Steps today: 9,100"))
        assertTrue(line(R.id.health_pressure), line(R.id.health_pressure).startsWith("Blood pressure: 118/76 mmHg"))
        assertTrue(line(R.id.health_sleep), line(R.id.health_sleep).startsWith("Sleep: 420 min last night"))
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
