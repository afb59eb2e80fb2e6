/*
 * Launches the app through AppHost as a guest and checks the home screen's guest tabs, where the
 * first shown page is a resumed MeetDoctorFragment. It then selects the last bottom-bar tab and
 * expects its page to be a resumed sign-in wall.
 */
package start

import android.os.Looper
import app.doctor.appointment.MeetDoctorFragment
import app.navigation.AuthenticationRequiredFragment
import app.tabs.AuthTabsAdapter
import com.weldalia.elrotra.core.ui.CoreActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The program's start: from the launcher, through the start checks, a guest reaches the home tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class StartTest {

    companion object {
        /**
         * As a class rule, one backend instance serves every test in this class.
         */
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun launcherLeadsAGuestToTheHomeTabsAndTheSignInWalls() {
        val home = AppHost.launchToHome(CoreActivity::class.java)

        assertTrue("home is ${home.javaClass.name}", home is CoreActivity)
        val binding = (home as CoreActivity).getBinding()
        assertTrue(binding.viewPager.adapter is AuthTabsAdapter)
        // The bottom bar holds one item per guest tab.
        assertEquals(AuthTabsAdapter.AUTH_TABS.size, binding.bottomNavigation.menu.size())
        assertTrue(home.supportFragmentManager.fragments.any { it is MeetDoctorFragment && it.isResumed })

        val menu = binding.bottomNavigation.menu
        binding.bottomNavigation.selectedItemId = menu.getItem(menu.size() - 1).itemId
        // Runs the main looper's queued work for one second so the tab selection reaches the pager
        // and its fragment resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The last menu item maps to the pager's last page, so menu order matches page order.
        assertEquals(menu.size() - 1, binding.viewPager.currentItem)
        assertTrue(home.supportFragmentManager.fragments.any { it is AuthenticationRequiredFragment && it.isResumed })
    }
}
