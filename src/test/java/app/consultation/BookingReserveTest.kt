/*
 * Drives InitAppointmentUseCase through a FakeHost that switches on the isNewDoctorApp feature
 * flag and answers reserve-doctor with a swappable reply. setUp asserts that ConfigurationManager
 * has synced the flags before it takes the use case. book sends one fixed doctor and consultation,
 * with either a dated slot or an instant payload. The tests read back the JSON the use case
 * posted, to check booking type, channel and slot id, and read the result to see how the reply
 * becomes InitAppointmentData or a failure.
 */
package app.consultation

import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.Result
import com.galvara.core.model.appointment.AppointmentPayload
import com.galvara.core.model.appointment.InitAppointmentData
import com.galvara.core.model.consultation.ConsultationCheckOutItem
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.consultation.exception.ReserveDoctorException
import com.galvara.core.model.doctor.DoctorData
import com.galvara.core.model.doctor.TimeSlot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest
import testing.synced

/** Book an appointment: reserving the doctor for an instant or a scheduled consultation (new doctor app). */
class BookingReserveTest : ProgramTest() {

    /**
     * The VAT item has no price, which the first test expects to become 0.0.
     */
    private var reply = 200 to """{"bookingId":"B-1","paymentSummaryToken":"pst","items":[{"name":"Fee","price":300.0},{"name":"VAT"}]}"""
    private val host = FakeHost { call, _ ->
        when (call) {
            "GET /features.json" -> 200 to """[{"type":"BOOLEAN","id":"f1","key":"isNewDoctorApp","version":1,"value":true,"strategies":null}]"""
            "POST /consultation/v2/reserve-doctor" -> reply
            else -> 404 to "{}"
        }
    }
    private lateinit var reserve: InitAppointmentUseCase

    @Before
    fun setUp() {
        val koin = startProgram(host)
        // Asserted so that no test runs before the flag values have been loaded.
        assertTrue(koin.get<ConfigurationManager>().synced())
        reserve = koin.get()
    }

    /**
     * Only the first argument, usid-7, is checked, as doctorId in the posted body.
     */
    private val doctor = DoctorData("usid-7", null, emptyList(), 0, 15, 300.0, emptyList(), "", 0.0, null, emptyList(), emptyList(), emptyList(), emptyList())

    private fun book(payload: AppointmentPayload) = runBlocking {
        reserve(InitAppointmentParams(doctor, payload, ConsultationType.VIDEO, "  cough ", 3, 1, listOf("penicillin"), emptyList()))
    }

    /**
     * The slot's number is 42; timeslotId may be null to test the fallback to that number.
     */
    private fun slot(timeslotId: String?) = AppointmentPayload.Schedule("2024-05-01", TimeSlot(42, timeslotId, "10:00", "10:15"))

    /**
     * Every whitespace character is removed from the last POST body, so the contains checks below
     * do not depend on how the JSON is spaced.
     */
    private fun lastSent() = host.calls.last { it.first.startsWith("POST") }.second.replace(Regex("\\s"), "")

    @Test
    fun aScheduledBookingReservesItsSlotAndGivesTheSummaryToPay() {
        val booked = (book(slot("ts-9")) as Result.Success).data as InitAppointmentData
        assertEquals("B-1", booked.orderNumber)
        assertEquals("pst", booked.paymentSummaryToken)
        // Items keep the reply's order; Fee keeps 300.0 and the priceless VAT becomes 0.0.
        assertEquals(listOf(ConsultationCheckOutItem("Fee", 300.0), ConsultationCheckOutItem("VAT", 0.0)), booked.paymentSummaryItems)

        val sent = lastSent()
        assertTrue(sent, sent.contains("\"doctorId\":\"usid-7\",\"bookingType\":\"SCHEDULE\",\"consultationChannel\":\"video\",\"timeSlotId\":\"ts-9\""))
        assertTrue(sent, sent.contains("\"cough\""))

        // A slot without its own id is booked by its number; an instant booking names no slot.
        book(slot(null))
        // With timeslotId null the slot number 42 is sent as the string "42".
        assertTrue(lastSent().contains("\"timeSlotId\":\"42\""))
        book(AppointmentPayload.Instant)
        val instant = lastSent()
        assertTrue(instant, instant.contains("\"bookingType\":\"INSTANT\"") && !instant.contains("timeSlotId"))
    }

    @Test
    fun aDoctorWhoIsNoLongerFreeAndAnIncompleteReplyAreFailures() {
        reply = 200 to """{"__type":"ReserveDoctor.DoctorNotAvailable"}"""
        // Both a 200 typed ReserveDoctor.DoctorNotAvailable and a 409 with that message map to the
        // same singleton, checked by identity.
        assertSame(ReserveDoctorException.DoctorNotAvailableException, (book(AppointmentPayload.Instant) as Result.Error).exception)

        reply = 409 to """{"message":"DoctorNotAvailable"}"""
        assertSame(ReserveDoctorException.DoctorNotAvailableException, (book(AppointmentPayload.Instant) as Result.Error).exception)

        reply = 200 to """{"bookingId":"B-2"}"""
        // A reply with only a bookingId, lacking the summary token and items, is an error rather
        // than a partial success.
        assertTrue(book(AppointmentPayload.Instant) is Result.Error)
    }
}
