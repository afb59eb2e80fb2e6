/*
 * Checks PrescriptionSummaryUseCase against a FakeHost whose answers depend on two mutable fields.
 * One is the isNewDoctorApp flag served from features.json; the other is the summary body returned
 * by either payment-summary endpoint. With the flag off, the use case posts to the v1 path with
 * the id appended. With the flag on, it posts to the v2 confirm path with a bookingId in the body.
 * Every program start goes through checkout, which asserts that the configuration has synced
 * before the use case is taken.
 */
package app.service

import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.Result
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryData
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FakeHost
import testing.Program
import testing.ProgramTest
import testing.synced

/** Pay for a prescription: the checkout's summary of the prescribed medicines, by either back end. */
class PrescriptionCheckoutTest : ProgramTest() {

    private var newDoctorApp = false
    private var summary = ""
    /**
     * The lambda reads newDoctorApp and summary on each request, so changing them between calls
     * changes the answers without a new host.
     */
    private val host = FakeHost { call, _ ->
        when {
            call.startsWith("GET /features.json") -> 200 to
                """[{"type":"BOOLEAN","id":"f1","key":"isNewDoctorApp","version":1,"value":$newDoctorApp,"strategies":null}]"""
            call.startsWith("POST /api/prescriptions/v1/payment-summary/") || call == "POST /prescription/v2/payment-summary/confirm" -> 200 to summary
            else -> 404 to "{}"
        }
    }

    private fun checkout(): PrescriptionSummaryUseCase {
        val koin = startProgram(host)
        assertTrue(koin.get<ConfigurationManager>().synced())
        return koin.get()
    }

    private fun PrescriptionSummaryUseCase.summary(id: String) = runBlocking { this@summary(PrescriptionParams(id)) }

    @Test
    fun theLegacySummaryIsAskedByRefCodeAndTheNewOneConfirmedByBooking() {
        summary = """{"__type":"CreatePrescriptionPaymentSummary.PaymentSummary","paymentSummaryToken":"tok","orderNumber":"O-1",
            "items":[{"id":1,"name":"Pill","medicineImage":"https://files.example/p.png","pricePreUnit":2.5,"unit":"tab","amount":4}]}"""
        // The legacy body spells the price field pricePreUnit, while the v2 body below uses
        // pricePerUnit. Both must land in the same pricePreUnit property.
        val legacy = (checkout().summary("RX-1") as Result.Success).data as PrescriptionPaymentSummaryData
        assertEquals("tok", legacy.paymentSummaryToken)
        assertEquals(2.5, legacy.items.single().pricePreUnit, 0.0)
        assertEquals("POST /api/prescriptions/v1/payment-summary/RX-1", host.calls.last().first)
        // The program is stopped so that the next checkout starts a new one, which reads the flag
        // again, now true.
        Program.stop()

        newDoctorApp = true
        summary = """{"__type":"PrescriptionConfirmationPaymentSummary.PrescriptionDetails","paymentSummaryToken":"tok2","orderNumber":"O-2",
            "items":[{"id":2,"name":"Syrup","medicineImage":"https://files.example/s.png","pricePerUnit":90.0,"unit":"bottle","amount":1}]}"""
        val confirmed = (checkout().summary("B-9") as Result.Success).data as PrescriptionPaymentSummaryData
        assertEquals("O-2", confirmed.orderNumber)
        assertEquals(listOf("Syrup" to 90.0), confirmed.items.map { it.name to it.pricePreUnit })
        assertEquals("POST /prescription/v2/payment-summary/confirm", host.calls.last().first)
        assertTrue(host.calls.last().second.contains("\"bookingId\": \"B-9\""))
    }

    @Test
    fun aPaidOrExpiredPrescriptionCannotBeCheckedOut() {
        newDoctorApp = true
        val useCase = checkout()
        // summary is set after the use case exists, which works because the host reads it per
        // request. assertSame requires the exact exception objects.
        summary = """{"__type":"PrescriptionConfirmationPaymentSummary.PrescriptionAlreadyPaid"}"""
        assertSame(PrescriptionPaymentSummaryException.PrescriptionSummaryAlreadyPaidException, (useCase.summary("B-1") as Result.Error).exception)
        summary = """{"__type":"PrescriptionConfirmationPaymentSummary.PrescriptionExpired"}"""
        assertSame(PrescriptionPaymentSummaryException.PrescriptionSummaryExpiredException, (useCase.summary("B-1") as Result.Error).exception)
    }
}
