/*
 * Reads activity history from two services: a legacy orders endpoint paged by page number, and an
 * activity service paged by token. The activity service also offers a single-item lookup by ref
 * code and a request to email an activity document. All calls are suspend functions returning the
 * raw JSON Response, so HTTP errors arrive as unsuccessful responses rather than exceptions.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.activities.EmailActivityDocumentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface MyActivitiesApi {

    @GET("https://api.carebridge.example/order/orders")
    suspend fun getLegacyMyActivities(
        @Query("page") pageIndex: Int,
        @Query("perPage") requestPageSize: Int,
        @Query("item_type") activityType: String
    ): Response<JsonElement>

    /**
     * Retrofit leaves a null pageToken out of the query string entirely, and the business-unit id
     * travels as a header, not a query.
     */
    @GET("https://activity.api.prod.carebridge.example/v1/activities")
    suspend fun getMyActivityList(
        @Header("TDH-SEC-IAM-BIZ-UNIT-ID") bizUnitId: Int,
        @Query("pageToken") pageToken: Int?,
        @Query("pageSize") requestPageSize: Int,
        @Query("activityType") activityType: String
    ): Response<JsonElement>

    @GET("https://activity.api.prod.carebridge.example/v1/activity")
    suspend fun getMyActivityItem(
        @Header("TDH-SEC-IAM-BIZ-UNIT-ID") bizUnitId: Int,
        @Query("refCode") refCode: String
    ): Response<JsonElement>

    @POST("https://activity.api.prod.carebridge.example/v1/activity/documents/email")
    suspend fun emailActivityDocument(@Body body: EmailActivityDocumentRequest): Response<JsonElement>
}
