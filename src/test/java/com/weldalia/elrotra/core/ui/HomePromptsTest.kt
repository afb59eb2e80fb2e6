/*
 * Checks that the home screen, launched for the first time with both remote features on, shows the
 * company-info dialog and a location dialog. It then taps the location dialog's Allow and waits
 * until the home screen asks Android for fine location. The features are switched on before
 * launch, because the prompts are decided when the home screen starts.
 */
package com.weldalia.elrotra.core.ui

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import companyinfo.view.CompanyInfoDialogFragment
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import testing.RemoteFeatures
import testing.SignIn
import testing.SignIn.texts

/** At the first start, the home asks for the location and for the user's company where their remote features are on. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class HomePromptsTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun theLocationAndCompanyPromptsShowAtTheFirstStartWhereTheirFeaturesAreOn() {
        // These flags must be set before the launch below, since the prompts are chosen when the
        // home screen starts.
        RemoteFeatures.turnOn("isEnableRequestUserLocation", "isEnableCompanyInfoLanding")
        val home = AppHost.launchToHome(CoreActivity::class.java) as CoreActivity
        val app = RuntimeEnvironment.getApplication()
        // Drains every activity started during launch, so those intents do not linger for later
        // checks.
        while (shadowOf(app).nextStartedActivity != null) Unit

        val dialogs = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        // The list of dialogs is the failure message, which shows what appeared instead.
        assertTrue(dialogs.toString(), dialogs.any { it is CompanyInfoDialogFragment })
        // The location dialog is the one whose window shows the text "Location access required".
        val location = dialogs.first { d -> d.dialog?.window?.decorView?.let { texts(it).contains("Location access required") } == true }
        // "Allow" asks Android for the location permissions.
        SignIn.tapText(location.dialog!!.window!!.decorView, "Allow")
        // The wait ends once the last permission request includes ACCESS_FINE_LOCATION.
        SignIn.until("the location permission request") {
            shadowOf(home).lastRequestedPermission?.requestedPermissions?.takeIf { Manifest.permission.ACCESS_FINE_LOCATION in it }
        }
    }
}
