/*
 * Covers two reads of the notifications API through code built by Koin: NotificationPagingSource
 * over the feed, and GetRemindersUseCase over the reminders. The handler serves feed pages 1 and 2
 * from feed() and a Failed body for any other page. It serves the reminders body and status from
 * two vars, so a test can swap either one. load() makes a new paging source for each call and runs
 * one Refresh with a load size of 10, so each page is fetched on its own.
 */
package app.notification

import androidx.paging.PagingSource
import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException.RateLimitErrorException
import com.galvara.core.model.notification.Notification
import com.galvara.core.model.notification.Ref
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.model.notification.RemindersLocation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest

/** The notifications inbox and reminders: the feed's pages and the reminder cards, as the start's Koin graph builds them. */
class NotificationFeedTest : ProgramTest() {

    private val doctor = """{"doctorUSID":"u9","doctorImageUrl":"https://files.example/d.png","doctorName":"Dr A","doctorSpecialty":"GP"}"""
    /**
     * Four reminders, one for each notification type the test checks, where r2 is an Inform that
     * the use case drops.
     */
    private var reminders = """{"__type":"Success","message":"Success","data":[
        {"notificationId":"r1","expiredAt":9,"title":"t","body":"b","notificationData":{"__type":"ConsultationCreatedV2","bookingId":"B-1","doctor":$doctor,"bookingStartTime":5}},
        {"notificationId":"r2","expiredAt":9,"title":"t","body":"b","notificationData":{"__type":"Inform"}},
        {"notificationId":"r3","expiredAt":9,"title":"t","body":"b","notificationData":{"__type":"DoctorPrescribed","orderNumber":"O-7","prescriptionExpiredAt":8}},
        {"notificationId":"r4","expiredAt":9,"title":"t","body":"b","notificationData":{"__type":"ApprovedCart","refKey":"C-3"}}]}"""
    /**
     * This is read on each call, independent of the body, so a test can send the same body with
     * another status.
     */
    private var remindersCode = 200

    /**
     * Builds a Success feed page with count items whose ids are n<page>-<index>, and it reports 12
     * records in total on every page.
     */
    private fun feed(page: Int, count: Int) = """{"__type":"Success","message":"Success",
        "pagingMeta":{"totalRecord":12,"currentPage":$page,"size":$count},"data":[${(1..count).joinToString(",") {
            """{"notificationId":"n$page-$it","title":"t","body":"b","isRead":false,"createdAt":"2024-01-01T00:00:00Z","notificationData":{"__type":"Inform"}}"""
        }}]}"""

    private val host = FakeHost { call, _ ->
        when {
            // Page 1 holds 10 of the 12 records and page 2 holds the last 2.
            call.startsWith("GET /v1/notification/feeds?page=1") -> 200 to feed(1, 10)
            call.startsWith("GET /v1/notification/feeds?page=2") -> 200 to feed(2, 2)
            call.startsWith("GET /v1/notification/feeds") -> 200 to """{"__type":"Failed","message":"Failed"}"""
            call.startsWith("GET /v1/notification/reminders") -> remindersCode to reminders
            else -> 404 to "{}"
        }
    }
    private val koin = startProgram(host)

    private fun load(key: Int?) = runBlocking {
        NotificationPagingSource(koin.get()).load(PagingSource.LoadParams.Refresh(key, 10, false))
    }

    @Test
    fun theFeedPagesUntilTheTotalIsReachedAndAFailedAnswerIsALoadError() {
        val first = load(null) as PagingSource.LoadResult.Page
        assertEquals(10, first.data.size)
        assertEquals("n1-1", (first.data[0] as Notification).notificationId)
        assertNull(first.prevKey)
        // With 10 of 12 records loaded there is more to fetch, so nextKey is page 2, and page 1
        // has no prevKey.
        assertEquals(2, first.nextKey)

        val second = load(2) as PagingSource.LoadResult.Page
        assertEquals(listOf("n2-1", "n2-2"), second.data.map { (it as Notification).notificationId })
        assertEquals(1, second.prevKey)
        // After page 2, 10 + 2 = 12 records reach the total, so nextKey is null and prevKey is 1.
        assertNull(second.nextKey)

        // Page 3 gets the Failed body, which the source turns into LoadResult.Error.
        assertTrue(load(3) is PagingSource.LoadResult.Error)
    }

    /** The use case's Result2 answer comes out as the Result the view models read. */
    private fun reminders(): Result<*> = runBlocking { koin.get<GetRemindersUseCase>()(Params(RemindersLocation.MEET_DOCTOR)) }

    @Test
    fun eachReminderKindBecomesItsCardAndAnInformIsLeftOut() {
        @Suppress("UNCHECKED_CAST")
        val cards = (reminders() as Result.Success).data as List<ReminderUI>

        // The cards keep the reply's order, with the Inform r2 left out.
        assertEquals(listOf("r1", "r3", "r4"), cards.map { it.id })
        val booking = cards[0] as ReminderUI.UpComingAppointment
        assertEquals(Ref.BookingId("B-1"), booking.refCode)
        assertEquals("Dr A", booking.doctor.name)
        assertEquals("O-7", (cards[1] as ReminderUI.AvailablePrescription).orderNumber)
        // A prescription reminder's card has no booking id because its notification data carries
        // none.
        assertNull((cards[1] as ReminderUI.AvailablePrescription).bookingId)
        assertEquals("C-3", (cards[2] as ReminderUI.ApprovedCart).refKey)
        // The MEET_DOCTOR location is sent as showOnPage=2.
        assertTrue(host.calls.any { it.first == "GET /v1/notification/reminders?showOnPage=2" })
    }

    @Test
    fun aFailedAnswerAndATooManyRequestsReplyAreErrors() {
        reminders = """{"__type":"Failed","message":"Failed"}"""
        assertTrue(reminders() is Result.Error)

        remindersCode = 429
        // A 429 becomes RateLimitErrorException even though the body is still the Failed one, so
        // the exception type follows the status.
        assertTrue((reminders() as Result.Error).exception is RateLimitErrorException)
    }
}
