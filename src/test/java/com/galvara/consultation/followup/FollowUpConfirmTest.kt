package com.galvara.consultation.followup

import android.app.Activity
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.doctor.appointment.MeetDoctorFragment
import app.reminder.ReminderListDialogFragment
import com.galvara.core.view.reminder.FollowUpConfirmAppointmentReminderView
import com.google.gson.JsonParser
import com.weldalia.elrotra.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn

/**
 * From the launcher, with the remote feature isNewDoctorApp on (the app then confirms follow-ups on its own screen):
 * the follow-up's reminder opens its confirmation, the user's insurance covers it, and it is booked; then My activities.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class FollowUpConfirmTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    /** The nodes that the Compose screen of [activity] shows, each with the texts merged into it. */
    private fun nodes(activity: Activity): List<SemanticsNode> =
        SignIn.views<View>(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        SignIn.idle(300)
    }

    @Test
    fun aFollowUpIsConfirmedFromItsReminderUnderTheUsersInsurance() {
        // The remote feature as the console turns it on, before the app starts and reads it.
        System.setProperty("firebase.database.url", System.getProperty("backend.url"))
        val features = URL(System.getProperty("backend.url") + "/features.json")
        val list = JsonParser.parseString(features.readText()).asJsonArray
        list.map { it.asJsonObject }.first { it.get("key").asString == "isNewDoctorApp" }.addProperty("value", true)
        (features.openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            outputStream.use { it.write(list.toString().toByteArray()) }
            assertEquals(200, responseCode)
        }

        val home = SignIn.fromLauncher()
        SignIn.openTab(home, 0)
        val meet = SignIn.until("the home tab") { SignIn.shown<MeetDoctorFragment>(home) }
        val more = meet.binding.reminderToast.findViewById<View>(R.id.btn_close)!!
        SignIn.until("the stacked reminders") { more.takeIf { it.isShown } }.performClick()
        val reminders = SignIn.until("the reminders list") { meet.childFragmentManager.findFragmentByTag("ReminderListDialog") as? ReminderListDialogFragment }.binding.recyclerView
        SignIn.tap(SignIn.until("the follow-up to confirm") {
            (0 until reminders.childCount).map { reminders.getChildAt(it) }.firstOrNull { SignIn.views<FollowUpConfirmAppointmentReminderView>(it).isNotEmpty() }
        })
        val followUp = SignIn.follow(home, FollowUpActivity::class.java)

        SignIn.until("the follow-up's doctor") { nodes(followUp).firstOrNull { n -> n.texts().any { "Dr. Anan Chaiyo" in it } } }
        SignIn.until("the button to go on") { nodes(followUp).firstOrNull { "Contact me now" in it.texts() && it.config.contains(SemanticsActions.OnClick) } }.click()
        // The channels: the insurance channel's own button picks it, which confirms the follow-up under the coverage.
        val insurance = SignIn.until("the insurance channel") { nodes(followUp).firstOrNull { "Health insurance" in it.texts() } }
        insurance.children.first { it.config.contains(SemanticsActions.OnClick) }.click()
        SignIn.until("the booking confirmed") { nodes(followUp).firstOrNull { "Booking confirmed" in it.texts() } }
        // Its result goes back to the home, which opens My activities.
        SignIn.until("the way to my activities") { nodes(followUp).firstOrNull { "See my activities" in it.texts() && it.config.contains(SemanticsActions.OnClick) } }.click()
        shadowOf(home).receiveResult(followUp.intent, shadowOf(followUp).resultCode, null)
        SignIn.until("the My activities tab") { home.getBinding().bottomNavigation.takeIf { it.selectedItemId == R.id.bottom_nav_consultation } }
    }
}
