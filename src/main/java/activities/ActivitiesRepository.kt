/*
 * Both calls here work the same way. Each asks ActivitiesDataSource for raw data and passes the
 * result straight to a handler, whose output is the return value. Page data goes through
 * ActivityLocalStore and detail data through ActivityRemoteSource. The two calls share no state,
 * so they can run in any order.
 */
package activities

import datasource.ActivitiesDataSource
import handlers.ActivityLocalStore
import handlers.ActivityRemoteSource
import handlers.LegacyAppointmentActivitiesPageResponseHandler
import handlers.LegacyMyActivitiesPageResponseHandler
import handlers.LegacyPrescriptionActivitiesPageResponseHandler
import query.ActivityQuery

class ActivitiesRepository(
    legacyGetMyActivitiesPageResponseHandler: LegacyMyActivitiesPageResponseHandler,
    legacyGetAppointmentActivitiesPageResponseHandler: LegacyAppointmentActivitiesPageResponseHandler,
    legacyGetPrescriptionActivitiesPageResponseHandler: LegacyPrescriptionActivitiesPageResponseHandler,
    val getMyActivitiesPageResponseHandler: ActivityLocalStore,
    val getMyActivityDetailResponseHandler: ActivityRemoteSource,
    val myActivitiesDataSource: ActivitiesDataSource,
) {
    /**
     * A null pageId is passed to fetchPage unchanged. Only request.query reaches the data source,
     * not the rest of the ActivityQuery.
     */
    suspend fun fetchActivitiesPage(
        pageId: Int?,
        request: ActivityQuery,
    ) =
        getMyActivitiesPageResponseHandler.handle(
            myActivitiesDataSource.fetchPage(pageId, request.query),
        )

    suspend fun fetchActivityDetail(
        myActivityId: String,
    ) =
        getMyActivityDetailResponseHandler.handle(
            myActivitiesDataSource.fetchDetail(myActivityId),
        )
}
