/*
 * Exercises the appointment-order and prescription-order screens against a started BackendServer,
 * and each test first stores user 1001's access token. The view-model test fetches order BK-6990
 * and checks its total and appointment. It then asks for BK-0000 and expects a
 * DisplayUnavailableError action. The activity tests build PrescriptionOrderActivity for BK-6990
 * with Robolectric and wait on its binding. One adds a medicine through SelectItemActivity and
 * follows the order to PaymentActivity, one reads the doctor's note, and one checks the countdown
 * under a Thai default locale.
 */
package app.prescription

import android.content.Intent
import android.widget.ListView
import app.PreferenceStore
import app.coroutines2.DisplayUnavailableError
import backend.BackendServer
import com.galvara.core.model.activities.AppointmentStatus
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.payment.ui.PaymentActivity
import com.weldalia.elrotra.R
import com.weldalia.elrotra.order.PrescriptionOrderActivity
import com.weldalia.elrotra.order.SelectItemActivity
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.ProgramTest
import testing.nextOnMain
import testing.untilOnMain

/** The appointment order and prescription order pages against the stand-in, as the seeded user 1001. */
class AppointmentOrderTest : ProgramTest() {

    private val koin = startProgram(BackendServer.fromSettings().start())

    @Test
    fun anOrderShowsItsAppointmentAndAnOrderThatCannotBeReadTheUnavailableError() {
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")
        val page = koin.get<AppointmentOrderViewModel>()
        // The fetch runs inside runBlocking, but the LiveData is still awaited on the main looper
        // before it is read.
        runBlocking { page.fetchAppointmentOrderDetail("BK-6990") }
        untilOnMain { page.orderDetailLiveData.value != null }
        val order = page.orderDetailLiveData.value!!
        assertEquals(300.0, order.orderGrandTotal, 0.0)
        assertEquals(AppointmentStatus.DONE, order.appointment.appointmentStatus)
        assertEquals(ConsultationType.VIDEO, order.appointment.consultationType)
        assertEquals("Dr. Anan Chaiyo", order.appointment.doctor.name.first().name)

        runBlocking { page.fetchAppointmentOrderDetail("BK-0000") }
        // For the unreadable order no LiveData value is checked: the failure arrives as the next
        // action on actionFlow.
        assertTrue(nextOnMain(page.actionFlow) is DisplayUnavailableError)
    }

    @Test
    fun thePrescriptionPageTakesTheChosenMedicineToItsCheckout() {
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")
        val intent = Intent(Intent.ACTION_VIEW).setClassName("com.weldalia.elrotra", PrescriptionOrderActivity::class.java.name)
            .putExtra("order-id-extra", "BK-6990")
        val page = Robolectric.buildActivity(PrescriptionOrderActivity::class.java, intent).setup().get()
        untilOnMain { page.binding.llPrescriptionListContainer.childCount > 0 }

        page.binding.viewAdditionalPharmacyButton.performClick()
        // The click shows up only as an intent started for a result. That intent is handed to a
        // real SelectItemActivity, so the picker's own list supplies the choice.
        val picking = shadowOf(page).nextStartedActivityForResult.intent
        val pick = Robolectric.buildActivity(SelectItemActivity::class.java, picking).setup().get()
        val list = pick.findViewById<ListView>(R.id.select_item_list)!!
        list.performItemClick(list.getChildAt(0), 0, 0)
        // The picker's result code and intent are delivered back to the page by hand, because
        // Robolectric does not route results between the activities it builds.
        shadowOf(page).receiveResult(picking, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        untilOnMain { page.binding.viewAdditionalPharmacyButton.text.toString() == "Paracetamol 500 mg 2.50" }

        page.binding.createOrderButton.performClick()
        // peekNextStartedActivityForResult only looks without taking, so the
        // nextStartedActivityForResult that follows still returns the checkout intent.
        untilOnMain { shadowOf(page).peekNextStartedActivityForResult() != null }
        val checkout = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(PaymentActivity::class.java.name, checkout.component?.className)
        assertEquals("BK-6990", (checkout.getParcelableExtra<CheckOutPayload>("checkout-payload-extra") as CheckOutPayload.Prescription).prescriptionId)
    }

    @Test
    fun thePrescriptionPageHeadsTheDoctorsNoteWithItsLabel() {
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")
        val intent = Intent(Intent.ACTION_VIEW).setClassName("com.weldalia.elrotra", PrescriptionOrderActivity::class.java.name)
            .putExtra("order-id-extra", "BK-6990")
        val page = Robolectric.buildActivity(PrescriptionOrderActivity::class.java, intent).setup().get()
        untilOnMain { page.binding.tvDoctorAdviceDescription.text.isNotEmpty() }
        assertEquals("Viral pharyngitis. Rest and drink water.", page.binding.tvDoctorAdviceDescription.text.toString())
        assertEquals(page.getString(R.string.home_activity_doctor_note_label), page.binding.tvDoctorNoteTitle.text.toString())
    }

    @Test
    fun onAThaiDeviceThePrescriptionStillCountsDownToItsExpiry() {
        val device = Locale.getDefault()
        // The default locale is changed for the whole JVM. The previous locale is therefore kept
        // and restored in finally, even when an assertion fails.
        Locale.setDefault(Locale("th", "TH"))
        try {
            PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")
            val intent = Intent(Intent.ACTION_VIEW).setClassName("com.weldalia.elrotra", PrescriptionOrderActivity::class.java.name)
                .putExtra("order-id-extra", "BK-6990")
            val page = Robolectric.buildActivity(PrescriptionOrderActivity::class.java, intent).setup().get()
            untilOnMain { page.binding.tvCountDownExpired.text.isNotEmpty() }
            assertNotEquals(page.getString(R.string.use_prescription_disabled), page.binding.tvCountDownExpired.text.toString())
            // The seeded prescription has years left: every hour of them shows, none wraps at a day.
            val hours = Regex("(\\d+):\\d\\d:\\d\\d").find(page.binding.tvCountDownExpired.text)!!.groupValues[1]
            // A remaining time of 2 days and 3 hours reads 51:mm:ss. The captured hours are passed
            // as the assertion message so that a failure shows them.
            assertTrue(hours, hours.toLong() >= 24)
        } finally {
            Locale.setDefault(device)
        }
    }
}
