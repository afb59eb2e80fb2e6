/*
 * Runs the whole app from its launcher under RobolectricTestRunner, with one backend shared by
 * both tests through a ClassRule. Each test opens the confirmation dialog from the Profile tab.
 * Confirming must finish the home activity, after which a fresh launch to home shows the
 * AuthTabsAdapter. Cancelling must remove the dialog while home keeps running.
 */
package app.profile

import app.dialog2.ConfirmationDialogFragment2
import app.tabs.AuthTabsAdapter
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.ui.CoreActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn

/** From the start: the signed-in user logs out from the Profile tab's menu and the app starts again as a guest, or cancels and stays signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class LogoutTest {

    companion object {
        /**
         * As a ClassRule, the backend is set up once around both tests rather than once per test.
         */
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun loggingOutRestartsTheAppAtTheGuestHome() {
        val home = SignIn.fromLauncher()
        val profile = SignIn.until("the Profile tab") { SignIn.shown<ProfileFragment>(home) }
        SignIn.tap(profile.binding.f)
        val confirm = SignIn.until("the confirmation") { profile.parentFragmentManager.fragments.lastOrNull { it is ConfirmationDialogFragment2 }?.view }
        SignIn.tapText(confirm, home.getString(R.string.dialog_button_yes))
        // takeIf turns false into null, so the block yields nothing until the activity is
        // finishing.
        SignIn.until("the home screen to close") { home.isFinishing.takeIf { it } }

        // A new launch checks the signed-out state from a fresh start: its view pager's adapter
        // must be AuthTabsAdapter.
        val again = AppHost.launchToHome(CoreActivity::class.java) as CoreActivity
        assertTrue(again.getBinding().viewPager.adapter is AuthTabsAdapter)
    }

    @Test
    fun cancellingTheLogoutKeepsTheUserSignedIn() {
        val home = SignIn.fromLauncher()
        val profile = SignIn.until("the Profile tab") { SignIn.shown<ProfileFragment>(home) }
        SignIn.tap(profile.binding.f)
        val confirm = SignIn.until("the confirmation") { profile.parentFragmentManager.fragments.lastOrNull { it is ConfirmationDialogFragment2 }?.view }
        SignIn.tapText(confirm, home.getString(R.string.common_cancel))
        SignIn.until("the confirmation to close") { profile.parentFragmentManager.fragments.none { it is ConfirmationDialogFragment2 }.takeIf { it } }
        assertFalse(home.isFinishing)
    }
}
