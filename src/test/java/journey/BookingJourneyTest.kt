/*
 * Runs two search journeys on Robolectric, each starting from a signed-in launcher. The first goes
 * through the home tab, search suggestion, result list, doctor profile, calendar slot,
 * consultation channel and symptom form. It then checks the CheckOutPayload that the reservation
 * puts on the PaymentActivity intent and builds that activity from it. The second narrows a
 * keyword's results with the filter sheet, then checks that a refused keyword and a keyword
 * without doctors each give exactly one dialog or not-found page, and that it stays put. Child
 * activities are reached with SignIn.follow or from recorded intents, and each SignIn.until block
 * gives null until its view or state exists.
 */
package journey

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dialog2.ErrorDialog
import app.doctor.appointment.MeetDoctorFragment
import app.dialog2.ConsultationTypeDialog
import androidx.test.platform.app.InstrumentationRegistry
import app.search.FilterBottomSheetFragment
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.view.PrimaryButtonView
import com.galvara.doctor.ui.DoctorActivity
import com.galvara.doctor.ui.DoctorDetailFragment
import com.galvara.doctor.ui.LegacyAppointmentCalendarFragment
import com.galvara.doctor.ui.SymptomGatheringFragment
import com.galvara.payment.ui.PaymentActivity
import com.galvara.search.ui.DoctorSearchResultFragment
import com.galvara.search.ui.SearchActivity
import com.galvara.search.ui.SearchNotFoundNoFilterFragment
import com.galvara.search.ui.SearchNotFoundWithFilterFragment
import com.galvara.search.ui.SearchSuggestionFragment
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.ui.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import start.AppHost
import testing.SignIn

/**
 * Booking from the launcher: a signed-in user searches a specialty from the home search bar, opens a doctor from
 * the results, books a scheduled slot through the symptom steps, and reaches the checkout with that booking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class BookingJourneyTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun aSignedInUserSearchesASpecialtyBooksAScheduledSlotAndReachesTheCheckout() {
        val home: CoreActivity = SignIn.fromLauncher()
        // A finger's taps keep the screens in touch mode, where a cleared input keeps no focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        SignIn.openTab(home, 0)
        val meet = SignIn.until("the home tab") { SignIn.shown<MeetDoctorFragment>(home) }
        SignIn.tap(meet.binding.firstLayout)
        val search = SignIn.follow(home, SearchActivity::class.java)

        // Typing offers the specialty; picking it lists its doctors.
        val input = search.binding.searchView.binding.second as EditText
        input.setText("derm")
        // runCatching turns a lookup that throws while the fragment is not there yet into null, so
        // the wait keeps going instead of failing.
        val suggestions = SignIn.until("the suggestions") { runCatching { SignIn.shown<SearchSuggestionFragment>(search) }.getOrNull() }
        SignIn.tapText(suggestions.requireView(), "Dermatology")
        val first = SignIn.until("a doctor in the results") {
            runCatching { SignIn.shown<DoctorSearchResultFragment>(search)?.binding?.rvListing?.findViewHolderForAdapterPosition(0) }.getOrNull()
        }
        assertEquals("Dr. Somsak Wong", SignIn.views<TextView>(first.itemView).first { it.text == "Dr. Somsak Wong" }.text)
        SignIn.tap(first.itemView)

        // The doctor's profile, then the first free slot of tomorrow in the calendar, on video.
        val doctor = SignIn.follow(search, DoctorActivity::class.java)
        val detail = SignIn.until("the doctor's profile") { runCatching { SignIn.shown<DoctorDetailFragment>(doctor) }.getOrNull() }
        SignIn.until("the doctor's name") { SignIn.views<TextView>(detail.requireView()).firstOrNull { it.text == "Dr. Somsak Wong" } }
        SignIn.tap(detail.binding.appointmentButton)
        val calendar = SignIn.until("the calendar") { runCatching { SignIn.shown<LegacyAppointmentCalendarFragment>(doctor) }.getOrNull() }
        // Tomorrow: the doctor sees patients every afternoon, so that day has free slots whatever the hour now.
        SignIn.until("the calendar's days") { runCatching { calendar.binding.calendarRecyclerView.findViewHolderForAdapterPosition(1) }.getOrNull() }
        // Paging forward loads the next days; the days loaded before keep their free slots.
        calendar.binding.nextButton.performClick()
        // Waiting for 30 days makes sure the forward page has finished before the previous button
        // is clicked, so the taps below work on days shown again after paging back.
        SignIn.until("the next days") { calendar.viewModel.days.value?.takeIf { it.size == 30 } }
        calendar.binding.previousButton.performClick()
        // Adapter position 1 of the calendar is the day tapped as tomorrow; position 0 of the
        // header list below is taken as its first free slot.
        val tomorrow = SignIn.until("the calendar's days") { runCatching { calendar.binding.calendarRecyclerView.findViewHolderForAdapterPosition(1) }.getOrNull() }
        SignIn.tap(tomorrow.itemView)
        val slot = SignIn.until("a free slot") { runCatching { calendar.binding.headerRecyclerView.findViewHolderForAdapterPosition(0) }.getOrNull() }
        SignIn.tap(slot.itemView)
        // The short idles let the slot pick and the acknowledgement settle before the channel
        // dialog is looked for.
        SignIn.idle(200)
        calendar.binding.acknowledgeButton.performClick()
        SignIn.idle(500)
        val channels = SignIn.until("the channel choice") { runCatching { SignIn.shown(doctor, ConsultationTypeDialog::class.java) }.getOrNull() }
        // findViewById with !! fails the test at once if the dialog's layout lacks either id.
        SignIn.tap(channels.requireView().findViewById<View>(R.id.option_video)!!)
        SignIn.tap(channels.requireView().findViewById<View>(R.id.btn_close_consultation_type)!!)

        // The symptom steps, then the reservation opens the checkout with the booking.
        val symptoms = SignIn.until("the symptom steps") { runCatching { SignIn.shown<SymptomGatheringFragment>(doctor) }.getOrNull() }
        val symptomText = SignIn.views<EditText>(symptoms.binding.editTextSymptom).first()
        // A too-short description is refused with words that say so, and each picked photo shows as a tile.
        symptomText.setText("fever")
        // "fever" is too short, so Proceed must keep the form open and show the message under the
        // field.
        SignIn.tap(symptoms.binding.btnProceed)
        SignIn.until("the too-short message") { SignIn.texts(symptoms.binding.editTextSymptom).firstOrNull { it == "Your description is too short" } }
        val tiles = symptoms.binding.rvSymptomAttachment
        // Two rounds: each registers a three-byte stream for its content URI, taps the tile at
        // position i, and answers the picker's recorded request with that URI. So tile i is
        // expected to be the + tile before photo i is added.
        for (i in 0..1) {
            val photo = Uri.parse("content://photos.example/photo$i")
            shadowOf(doctor.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
            SignIn.tap(SignIn.until("the + tile") { tiles.findViewHolderForAdapterPosition(i)?.itemView })
            val pick = SignIn.until("the photo picker") { shadowOf(doctor).nextStartedActivityForResult }
            shadowOf(doctor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        }
        // Each tile must exist, be shown, carry the mark text and lie fully inside the list's
        // bounds, so a tile that is clipped or pushed out of the row keeps the wait failing.
        SignIn.until("two photo tiles in sight") {
            (0..1).map { tiles.findViewHolderForAdapterPosition(it)?.itemView }
                .takeIf { row -> row.all { it != null && it.isShown && "\u2715" in SignIn.texts(it) && it.left >= 0 && it.top >= 0 && it.right <= tiles.width && it.bottom <= tiles.height } }
        }
        symptomText.setText("Itchy rash on both arms for a week")
        // Both spinners are set by index, so a change in their item order changes what gets
        // booked.
        symptoms.binding.spinnerDuration.selectItemByIndex(2)
        symptoms.binding.spinnerPeriod.selectItemByIndex(1)
        SignIn.tap(symptoms.binding.btnProceed)
        // Recorded requests are drained until one targets PaymentActivity, and any others started
        // before it are skipped.
        val checkout = SignIn.until("the checkout") {
            generateSequence { shadowOf(doctor).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == PaymentActivity::class.java.name }
        }.intent
        // The cast to Appointment fails the test if the payload is another kind.
        val booking = checkout.getParcelableExtra<CheckOutPayload>("checkout-payload-extra") as CheckOutPayload.Appointment
        assertEquals(CheckOutPayload.AppointmentType.SCHEDULED, booking.appointmentType)
        assertEquals("Dr. Somsak Wong", booking.doctorName)
        // consultationId doubles as the assertion message, so a failure prints the id received.
        assertTrue(booking.consultationId, booking.consultationId.startsWith("BK-"))
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, checkout).setup().get()
        SignIn.until("the booking's doctor on the checkout") { SignIn.views<TextView>(payment.window.decorView).firstOrNull { it.text.contains("Dr. Somsak Wong") } }
    }

    /**
     * The search screen's filter sheet narrows a keyword's results to the specialty picked in it; a refused keyword
     * and a keyword without doctors each show their answer once.
     */
    @Test
    fun theFilterSheetNarrowsAKeywordsResults() {
        val home: CoreActivity = SignIn.fromLauncher()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        SignIn.openTab(home, 0)
        SignIn.tap(SignIn.until("the home tab") { SignIn.shown<MeetDoctorFragment>(home) }.binding.firstLayout)
        val search = SignIn.follow(home, SearchActivity::class.java)
        (search.binding.searchView.binding.second as EditText).setText("fever")
        SignIn.tapText(SignIn.until("the suggestions") { runCatching { SignIn.shown<SearchSuggestionFragment>(search) }.getOrNull() }.requireView(), "fever")
        // names() is empty while no result fragment is shown; otherwise it lists the text of every
        // TextView under the fragment.
        fun names() = runCatching { SignIn.shown<DoctorSearchResultFragment>(search)?.requireView() }.getOrNull()
            ?.let { list -> SignIn.views<TextView>(list).map { it.text.toString() } }.orEmpty()
        SignIn.until("both doctors for fever") { names().takeIf { "Dr. Anan Chaiyo" in it && "Dr. Pim Rattana" in it } }

        SignIn.tap(search.binding.filterButton)
        val sheet = SignIn.until("the filter sheet") { (search.supportFragmentManager.findFragmentByTag("Search-Filters-Dialog") as? FilterBottomSheetFragment)?.view }
        val option = SignIn.until("the specialty options") { SignIn.views<TextView>(sheet).firstOrNull { it.text.toString() == "Pediatrics" } }
        (option as? CheckBox ?: generateSequence(option.parent as? View) { it.parent as? View }.firstNotNullOf { SignIn.views<CheckBox>(it).firstOrNull() }).performClick()
        SignIn.tap(SignIn.views<PrimaryButtonView>(sheet).first())
        SignIn.until("the pediatrician alone") { names().takeIf { "Dr. Pim Rattana" in it && "Dr. Anan Chaiyo" !in it } }

        // A refused keyword shows its one message, a keyword without doctors its one not-found page; neither search runs on.
        val input = search.binding.searchView.binding.second as EditText
        fun submit(keyword: String) {
            input.setText(keyword)
            SignIn.until("the suggestions for $keyword") { runCatching { SignIn.shown<SearchSuggestionFragment>(search) }.getOrNull() }
            // IME_ACTION_SEARCH submits the keyword as the keyboard's search key would, only after
            // the suggestions for it have shown.
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        fun dialogs() = search.supportFragmentManager.fragments.filterIsInstance<ErrorDialog>()
        submit("%%%")
        SignIn.until("the refused keyword's message") { dialogs().firstOrNull() }
        // Fifteen rounds of a 100 ms idle plus a 20 ms real sleep give a repeated search or a
        // second dialog time to appear before the count is checked.
        repeat(15) { SignIn.idle(100); Thread.sleep(20) }
        assertEquals(1, dialogs().size)
        val ok = SignIn.views<PrimaryButtonView>(dialogs().single().requireView()).first()
        // The dialog's card spans the screen (its window has a minimum width), so its button is laid out across it with a height.
        assertTrue("the OK button is laid out across the card with a height", ok.height > 0 && ok.width * 2 > search.resources.displayMetrics.widthPixels)
        SignIn.tap(ok)
        fun notFound(): Fragment? = SignIn.shown<SearchNotFoundNoFilterFragment>(search) ?: SignIn.shown<SearchNotFoundWithFilterFragment>(search)
        submit("zebra")
        val page = SignIn.until("the not-found page") { notFound() }
        // The back-stack count is taken once the page shows, so any later push, such as a second
        // not-found page, would change it.
        val stack = page.parentFragmentManager.backStackEntryCount
        repeat(15) { SignIn.idle(100); Thread.sleep(20) }
        // === requires the very same fragment instance, so a page replaced by a fresh copy fails
        // too, and no ErrorDialog may have appeared for this keyword.
        assertTrue(notFound() === page && page.parentFragmentManager.backStackEntryCount == stack && dialogs().isEmpty())
    }
}
