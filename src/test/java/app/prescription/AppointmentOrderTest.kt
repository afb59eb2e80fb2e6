package app.prescription

import app.coroutines2.DisplayUnavailableError
import com.galvara.core.model.activities.AppointmentStatus
import com.galvara.core.model.consultation.ConsultationType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest
import testing.nextOnMain
import testing.untilOnMain

/** J28, the appointment order page: the order with its appointment and doctor, or the unavailable error. */
class AppointmentOrderTest : ProgramTest() {

    private val host = FakeHost { call, _ ->
        if (call == "GET /order/O-1") 200 to """{"message":"Success","code":"200","returnType":"Order",
            "data":{"orderNumber":"O-1","orderGrandTotal":320.5,"createdAt":"2024-05-01T10:00:00Z",
            "appointment":{"appointmentNumber":"A-1","appointmentStatus":"created","appointmentTime":"2024-05-02T10:00:00Z","appointmentEnd":"2024-05-02T10:15:00Z",
            "appointmentType":"video","detail":"cough","doctorNote":"rest","hasPrescription":true,"doctor":{"usid":"u7","id":7,
            "name":[{"langCode":"en","name":"Dr Ann"}],"profileImage":"","rating":4.5,"specialties":[],"consultationFee":300.0,"workPlace":null,"consultationCase":9}}}}"""
        else 200 to """{"message":"Failed"}"""
    }
    private val koin = startProgram(host)

    @Test
    fun anOrderShowsItsAppointmentAndAnOrderThatCannotBeReadTheUnavailableError() {
        val page = koin.get<AppointmentOrderViewModel>()
        runBlocking { page.fetchAppointmentOrderDetail("O-1") }
        untilOnMain { page.orderDetailLiveData.value != null }
        val order = page.orderDetailLiveData.value!!
        assertEquals(320.5, order.orderGrandTotal, 0.0)
        assertEquals(AppointmentStatus.CREATED, order.appointment.appointmentStatus)
        assertEquals(ConsultationType.VIDEO, order.appointment.consultationType)
        assertEquals("Dr Ann", order.appointment.doctor.name.single().name)

        runBlocking { page.fetchAppointmentOrderDetail("O-2") }
        assertTrue(nextOnMain(page.actionFlow) is DisplayUnavailableError)
    }
}
