package journey

import android.widget.TextView
import app.profile.ProfileFragment
import app.tabs.MainTabsAdapter
import com.weldalia.elrotra.core.ui.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn

/** Sign-in and account from the launcher: a guest signs in from the Profile tab's wall and sees the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class AccountJourneyTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun guestSignsInFromTheProfileTabWithPhoneOtpAndPinAndSeesTheirName() {
        val home: CoreActivity = SignIn.fromLauncher()

        val binding = home.getBinding()
        assertTrue(binding.viewPager.adapter is MainTabsAdapter)
        assertEquals(binding.bottomNavigation.menu.size() - 1, binding.viewPager.currentItem)
        val profile = SignIn.until("the Profile tab") { SignIn.shown<ProfileFragment>(home) }
        SignIn.until("the user's name on the Profile tab") {
            SignIn.views<TextView>(profile.binding.k).firstOrNull { it.text.contains("Malee Srisuk") }
        }
    }
}
