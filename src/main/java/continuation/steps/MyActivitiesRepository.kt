/*
 * Fetches activity data from the activity API data source and turns each raw response into a
 * Result2. The detail and query methods pass the response through their own mapper, while the
 * paging method only forwards success or failure.
 */
package continuation.steps

import app.activities.ActivityRepository as ActivityApi
import com.galvara.core.model.activities.ActivityDocumentType
import app.activities.mapping.ActivityDetailMapper
import app.activities.mapping.ActivityListMapper
import app.activities.mapping.UserActivityEventMapper as LegacyActivityListMapper
import app.activities.mapping.UserAppointmentActivitiesMapper as LegacyAppointmentActivitiesMapper
import app.activities.mapping.UserPrescriptionActivitiesMapper as LegacyPrescriptionActivitiesMapper
import app.query.QueryType
import result.Failure
import result.Result2
import result.Success

class MyActivitiesRepository(
    legacyGetMyActivitiesPageResponseHandler: LegacyActivityListMapper,
    legacyGetAppointmentActivitiesPageResponseHandler: LegacyAppointmentActivitiesMapper,
    legacyGetPrescriptionActivitiesPageResponseHandler: LegacyPrescriptionActivitiesMapper,
    private val getMyActivitiesPageResponseHandler: ActivityListMapper,
    private val getMyActivityDetailResponseHandler: ActivityDetailMapper,
    private val myActivitiesDataSource: ActivityApi,
) {

    /**
     * The data source is asked to email the document for this page token, using the document
     * type's apiValue. The result is reduced to Success(Unit) or the original Failure.
     */
    suspend fun getActivitiesPage(
        pageToken: String?,
        activityDocumentType: ActivityDocumentType,
        authorizationToken: String?,
    ): Result2<Unit> {
        val response = myActivitiesDataSource.emailActivityDocument(
            pageToken,
            activityDocumentType.apiValue,
            authorizationToken,
        )
        // The response payload is dropped; only success or failure is passed on.
        return when (response) {
            is Success<*> -> Success(Unit)
            is Failure -> response
        }
    }

    /**
     * The Base64 activity name is passed on unchanged, and the detail mapper decides the success
     * type.
     */
    suspend fun getActivityDetail(activityNameBase64: String): Result2<*> {
        val response = myActivitiesDataSource.fetchActivityItem(activityNameBase64)
        return getMyActivityDetailResponseHandler.deserializeResponse(response)
    }

    /**
     * This page token is an Int, unlike the String token of the paging method. The query string
     * comes from queryType.query, and the list mapper builds the result.
     */
    suspend fun getActivitiesPageForQuery(
        pageToken: Int?,
        queryType: QueryType,
    ): Result2<*> {
        val response = myActivitiesDataSource.fetchActivityList(
            pageToken, queryType.query
        )
        return getMyActivitiesPageResponseHandler.deserializeResponse(response)
    }
}
