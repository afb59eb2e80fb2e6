/*
 * Drives the real screens from launch: the Profile tab, then the application settings, the privacy
 * settings and the consent's detail page. It then withdraws the consent through its confirmation
 * dialog and gives it again with accept-all, waiting each time for the reloaded page. The backend
 * rule is created once for the whole class, and each step uses the activity reached by the step
 * before.
 */
package com.galvara.legal.ui.consent

import android.view.View
import android.widget.ImageButton
import app.profile.ProfileFragment
import com.weldalia.elrotra.ui.profile.setting.ApplicationSettingActivity
import com.weldalia.elrotra.ui.profile.setting.PrivacySettingActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn

/** From the start: the signed-in user withdraws a consent on its page in the privacy settings, and gives it again. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class ConsentDetailTest {

    companion object {
        /**
         * A class rule, so one backend serves every test in the class and outlives each test's
         * activities.
         */
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun withdrawingAConsentAsksFirstAndTheReloadedPageShowsItWithdrawn() {
        val home = SignIn.fromLauncher()
        val profile = SignIn.until("the Profile tab") { SignIn.shown<ProfileFragment>(home) }
        // The settings button is the first ImageButton under profile.binding.k that has a click
        // listener.
        SignIn.tap(SignIn.until("the settings button") { SignIn.views<ImageButton>(profile.binding.k).firstOrNull { it.hasOnClickListeners() } })
        val settings = SignIn.follow(home, ApplicationSettingActivity::class.java)
        SignIn.tap(settings.binding.settingsMenuItem)
        val privacy = SignIn.follow(settings, PrivacySettingActivity::class.java)
        SignIn.tapText(privacy.binding.consentContainer, "Use of health data for consultations")
        val page = SignIn.follow(privacy, ConsentDetailActivity::class.java)
        val detail = SignIn.until("the consent's page") { SignIn.shown<ConsentDetailFragment>(page) }
        // takeIf turns false into null, so the wait goes on until the switch shows the consent as
        // given.
        SignIn.until("the consent shown as given") { detail.binding.switchButton.isChecked.takeIf { it } }
        assertEquals("Use of health data for consultations", detail.binding.txtTitle.text.toString())

        // Turning the switch off does not withdraw the consent at once; it opens the confirmation
        // dialog found by its tag.
        SignIn.tap(detail.binding.switchButton)
        val confirm = SignIn.until("the confirmation") { detail.parentFragmentManager.findFragmentByTag("consent_not_confirm_dialog")?.view }
        SignIn.tapText(confirm, page.getString(com.galvara.legal.R.string.consent_detail_reject_confirm))
        // After the withdrawal the page reloads: the switch is off and the accept-all button
        // appears.
        SignIn.until("the page reloaded with the consent withdrawn") {
            (detail.binding.btnAcceptAll.visibility == View.VISIBLE && !detail.binding.switchButton.isChecked).takeIf { it }
        }

        // Accept-all gives the consent again; the reloaded page hides the button and turns the
        // switch back on.
        SignIn.tap(detail.binding.btnAcceptAll)
        SignIn.until("the page reloaded with the consent given") {
            (detail.binding.btnAcceptAll.visibility == View.GONE && detail.binding.switchButton.isChecked).takeIf { it }
        }
    }
}
