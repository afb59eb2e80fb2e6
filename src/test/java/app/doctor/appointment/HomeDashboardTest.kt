package app.doctor.appointment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dialog2.PrimaryDialogFragment
import com.galvara.search.ui.SearchActivity
import com.weldalia.elrotra.core.article.ArticleActivity
import com.weldalia.elrotra.core.ui.CoreActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn
import testing.SignIn.texts

/** The Home tab from the launcher: doctor rows, banners and the shortcut menu from the stand-in, and their taps. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class HomeDashboardTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun theHomeTabShowsTheSeededDoctorsBannersAndShortcutsAndATapOpensItsScreen() {
        val home = AppHost.launchToHome(CoreActivity::class.java) as CoreActivity
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit
        val page = home.supportFragmentManager.fragments.first { it is MeetDoctorFragment } as MeetDoctorFragment

        // The instant list lays out one row per doctor online in the seed.
        val instant = page.childFragmentManager.fragments.filterIsInstance<DoctorAppointmentPageFragment>().first { it.isResumed }
        val rows = instant.binding.recyclerView
        SignIn.until("the instant doctors' rows") { texts(rows).takeIf { it.containsAll(listOf("Dr. Anan Chaiyo", "Dr. Pim Rattana")) } }

        // Banners: the two active ones of the meet-doctor page; the shortcut menu: the seeded home shortcuts.
        val banners = page.binding.bannersView.findViewById<ViewPager2>(com.weldalia.elrotra.R.id.core_pager)!!
        SignIn.until("the banners") { banners.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(2, banners.adapter?.itemCount)
        assertEquals(listOf("Find a doctor", "My activities", "Privileges", "All services"), texts(page.binding.secondLayout).filter { it.isNotEmpty() })

        // A shortcut's tap follows its link: "Find a doctor" opens the search.
        (page.binding.secondLayout.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        // A banner's tap opens its target: the first, an article banner, opens that article.
        banners.setCurrentItem(0, false)
        SignIn.tap(SignIn.until("the first banner laid out") { (banners.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) }.itemView)
        val article = shadowOf(app).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, article?.component?.className)
        assertEquals(11, article.getIntExtra("banner-id-extra", 0))

        // A doctor row's tap opens that doctor.
        (rows as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val opened = shadowOf(app).nextStartedActivity
        assertTrue("opened $opened", opened?.component != null)
    }

    /** The logo's notice, which back can't close, closes with its button. */
    @Test
    fun theLogosNoticeClosesWithItsButton() {
        val home = AppHost.launchToHome(CoreActivity::class.java) as CoreActivity
        val page = home.supportFragmentManager.fragments.first { it is MeetDoctorFragment } as MeetDoctorFragment
        page.binding.logoImage.performClick()
        val notice = SignIn.until("the notice") { page.parentFragmentManager.findFragmentByTag("PrimaryNoticeDialog") as? PrimaryDialogFragment }
        SignIn.tap(SignIn.until("the notice's button") { notice.view })
        assertFalse(notice.isAdded)
    }
}
