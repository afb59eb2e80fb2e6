/*
 * Loads one activity detail through its view model against a fake host. The host answers only the
 * request for refCode B-1 and returns 404 otherwise. The test then checks the parsed
 * pre-consultation booking's id, channel and doctor.
 */
package activity.detail.ui

import com.galvara.core.model.activities.ActivityDetail
import com.galvara.core.model.consultation.ConsultationType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** View an activity detail: the booking's state loads by its reference code, with its doctor and channel. */
class ActivityDetailTest : ProgramTest() {

    private val host = FakeHost { call, _ ->
        if (call == "GET /v1/activity?refCode=B-1") 200 to """{"__type":"ConsultationPre","bookingId":"B-1","consultationStartTime":1714644000000,
            "consultationEndTime":1714644900000,"consultationChannel":3,"consultationFee":300.0,"symptom":"cough",
            "doctorInfo":{"doctorId":7,"doctorName":"Dr Ann","doctorSpecialty":"Heart","doctorImageUrl":null,"doctorWorkPlace":"City"},"documents":[]}"""
        else 404 to "{}"
    }
    private val koin = startProgram(host)

    @Test
    fun aBookingDetailLoadsItsStateWithItsDoctor() {
        val page = koin.get<ActivityDetailViewModel>()
        runBlocking { page.loadActivityDetail("B-1") }
        // The load posts its result to live data, so the test waits on the main thread for a value
        // before reading it.
        untilOnMain { page.activityDetailLiveData.value != null }
        val detail = page.activityDetailLiveData.value as ActivityDetail.PreConsultation
        assertEquals("B-1", detail.bookingId)
        // The raw consultationChannel of 3 is expected to map to VIDEO.
        assertEquals(ConsultationType.VIDEO, detail.consultationChannel)
        assertEquals("Dr Ann", detail.doctorInfo.doctorName)
    }
}
