/*
 * Checks the activities page use case against a fake host that answers two order page requests and
 * gives 500 for every other call. The first test reads the first order page and maps its paid row
 * through the UI mapper. It then follows the next page token to an empty last page. The second
 * test asks for consultations, which the host does not answer, and expects the status code carried
 * in the error.
 */
package activities

import app.activity.ui.ActivityListItemMapper
import app.activity.ui.PaidOrderUiModel
import app.query.QueryType
import com.galvara.core.model.Result
import com.galvara.core.model.activities.ActivityListItem
import com.galvara.core.model.activities.ActivityListPage
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.order.DeliveryStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest

/** The My activities tab: a page of one list, by its query type and page token, as the rows show it. */
class ActivitiesListTest : ProgramTest() {

    private val host = FakeHost { call, _ ->
        when {
            // Calls are matched as exact strings, so a changed parameter order or page size falls
            // through to the 500 branch.
            call == "GET /v1/activities?pageSize=10&activityType=Order" -> 200 to """{"nextPageToken":2,"activities":[
                {"__type":"Activities.PaidOrder","orderRefCode":"R-1","deliveryStatus":2,"orderItemAmount":3,"orderTotalPrice":120.5,"purchasedAt":7,"orderItemImages":[]},
                {"__type":"Activities.UnpaidOrder","orderRefCode":"R-2","orderItemAmount":1,"orderTotalPrice":40.0,"createdAt":8,"orderItemImages":["https://files.example/m.png"]}]}"""
            call == "GET /v1/activities?pageToken=2&pageSize=10&activityType=Order" -> 200 to """{"nextPageToken":null,"activities":[]}"""
            else -> 500 to "down"
        }
    }
    private val koin = startProgram(host)

    /**
     * A null token asks for the first page; that request carries no pageToken parameter.
     */
    private fun page(token: Int?, type: QueryType) = runBlocking { koin.get<FetchActivitiesPageUseCase>()(ActivitiesPageParams(token, type)) }

    @Test
    fun theOrdersListPagesByTokenAndEachOrderShowsItsState() {
        val first = (page(null, QueryType.ORDER) as Result.Success).data as ActivityListPage
        assertEquals(2, first.nextPageToken)
        val paid = ActivityListItemMapper.toActivityUiModel(first.activities[0]) as PaidOrderUiModel
        assertEquals("R-1", paid.orderRefCode)
        // The row's raw deliveryStatus of 2 is expected to come out as DELIVERY.
        assertEquals(DeliveryStatus.DELIVERY, paid.deliveryStatus)
        assertTrue(first.activities[1] is ActivityListItem.UnpaidOrder)

        val last = (page(2, QueryType.ORDER) as Result.Success).data as ActivityListPage
        // A null next token on the second page marks it as the last one.
        assertEquals(null, last.nextPageToken)
        assertEquals(emptyList<ActivityListItem>(), last.activities)
    }

    @Test
    fun aServerErrorIsAFailedPage() {
        val failed = page(null, QueryType.CONSULTATION) as Result.Error
        assertEquals(500, (failed.exception as NetworkException.ServerErrorException).code)
    }
}
