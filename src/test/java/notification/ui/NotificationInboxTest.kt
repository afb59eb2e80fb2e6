package notification.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.doctor.appointment.MeetDoctorFragment
import app.reminder.ReminderListDialogFragment
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.activity.ui.ActivityDetailActivity
import org.junit.Assert.assertEquals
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

/**
 * From the launcher, signed in: the home reminder toast's list of the user's reminders, and the
 * notifications inbox; a tap on a reminder or a notification opens the activity that it is about.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class NotificationInboxTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    private fun openedRefCode(): String? {
        val app = RuntimeEnvironment.getApplication()
        return generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == ActivityDetailActivity::class.java.name }?.getStringExtra("EXTRA_REF_CODE")
    }

    @Test
    fun theRemindersListAndTheInboxShowTheUsersItemsAndATapOpensItsActivity() {
        val home = SignIn.fromLauncher()

        // The toast stacks the user's reminders; its "more" button opens the list of them all.
        SignIn.openTab(home, 0)
        val meetDoctor = home.supportFragmentManager.fragments.first { it is MeetDoctorFragment } as MeetDoctorFragment
        val more = meetDoctor.binding.reminderToast.findViewById<View>(R.id.btn_close)!!
        SignIn.until("the stacked reminders") { more.takeIf { it.isShown } }
        more.performClick()
        val list = SignIn.until("the reminders list") { meetDoctor.childFragmentManager.findFragmentByTag("ReminderListDialog") as? ReminderListDialogFragment }
        val reminders = list.binding.recyclerView
        val booking = SignIn.until("the reminders' rows") {
            (0 until reminders.childCount).map { reminders.getChildAt(it) }.takeIf { it.size >= 2 }?.firstOrNull { texts(it).contains("Dr. Somsak Wong") }
        }
        openedRefCode()
        SignIn.tap(booking)
        assertEquals("BK-7001", SignIn.until("the reminder's booking") { openedRefCode() })

        // The inbox lists the user's notifications, newest first; a tap opens the booking it tells of.
        SignIn.openTab(home, 2)
        val inbox = home.supportFragmentManager.fragments.first { it is NotificationFragment }
        val rows = inbox.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        SignIn.until("the notifications") { texts(rows).takeIf { it.containsAll(listOf("Appointment booked", "Order delivered")) } }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.let { row -> SignIn.tap(row) }
        assertEquals("BK-7001", SignIn.until("the notification's booking") { openedRefCode() })
    }
}
