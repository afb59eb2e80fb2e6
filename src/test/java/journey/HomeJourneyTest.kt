/*
 * Walks a signed-in user's home journey under Robolectric against a backend held for the whole
 * class: the instant doctors list, the All-services sheet's web link, the My activities list with
 * its filters and paging, and a booking's detail. Started activities are read off the
 * application's shadow queue, which is drained right before a tap so that the next read returns
 * the activity that tap started.
 */
package journey

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import activity.detail.ui.MyActivitiesFragment
import app.doctor.appointment.DoctorAppointmentPageFragment
import app.doctor.appointment.MeetDoctorFragment
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.activity.ui.ActivityDetailActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import com.google.android.material.tabs.TabLayout
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn
import testing.SignIn.texts

/**
 * From the launcher: a user signs in through the app's screens, sees the home doctor lists
 * with their rows, opens My activities with the seeded bookings and orders, and opens a booking's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class HomeJourneyTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    /**
     * Advances the main looper by whole seconds, running the tasks that fall due in that time.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun aSignedInUserSeesTheDoctorRowsOpensMyActivitiesAndABookingsDetail() {
        val home = SignIn.fromLauncher()
        val app = RuntimeEnvironment.getApplication()

        SignIn.openTab(home, 0)
        val meetDoctor = home.supportFragmentManager.fragments.first { it is MeetDoctorFragment } as MeetDoctorFragment
        // Takes the resumed page, since other pages of the doctor pager may be created but not
        // shown.
        val instant = meetDoctor.childFragmentManager.fragments.filterIsInstance<DoctorAppointmentPageFragment>().first { it.isResumed }
        SignIn.until("the instant doctors' rows") {
            texts(instant.binding.recyclerView).takeIf { it.containsAll(listOf("Dr. Anan Chaiyo", "Dr. Pim Rattana")) }
        }
        // From the All-services sheet: its at-home link opens in the app's web page at the link's address.
        SignIn.tapText(meetDoctor.requireView(), "All services")
        val sheet = SignIn.until("the All-services sheet") { home.supportFragmentManager.findFragmentByTag("All-Menu-Dialog")?.view }
        // Draining the queue here means the next read gives the page opened by the at-home tap,
        // not an earlier start.
        while (shadowOf(app).nextStartedActivity != null) Unit
        SignIn.tapText(sheet, "At-home services")
        val web = SignIn.until("the at-home page") { shadowOf(app).nextStartedActivity }
        assertEquals("https://athome.example/services?channelId=2", web.getStringExtra("url-extra"))

        SignIn.openTab(home, 1)
        val tab = home.supportFragmentManager.fragments.first { it is notification.ui.HomeFragment }
        val filters = SignIn.views<TabLayout>(tab.requireView()).first()
        // The filter tabs must be exactly these three, in this order.
        assertEquals(listOf("All", "Appointments", "Orders"), (0 until filters.tabCount).map { filters.getTabAt(it)!!.text.toString() })
        val all = tab.childFragmentManager.fragments.filterIsInstance<MyActivitiesFragment>().first { it.isResumed }
        val rows = all.requireView().findViewById<RecyclerView>(R.id.activities_recycler_view)!!
        SignIn.until("the seeded bookings and order") { texts(rows).takeIf { it.containsAll(listOf("Dr. Somsak Wong", "BK-7001", "Dr. Anan Chaiyo")) } }
        // The list comes in pages of 10: the second page loads once the first is shown.
        SignIn.until("the list's second page") { rows.adapter?.itemCount?.takeIf { it >= 16 } }
        assertEquals(16, rows.adapter?.itemCount)

        while (shadowOf(app).nextStartedActivity != null) Unit
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // One second lets the row's click start the detail activity before the queue is read.
        idle(1)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ActivityDetailActivity::class.java.name, opened.component?.className)
        // The detail activity is built by hand from the captured intent, whose row 0 is the
        // booking BK-7001 checked below.
        val detail: Activity = Robolectric.buildActivity(ActivityDetailActivity::class.java, opened).setup().get()
        SignIn.until("the booking's detail") {
            texts(detail.window.decorView).takeIf { it.containsAll(listOf("Booking ID BK-7001", "Itchy rash on both arms")) }
        }
    }
}
