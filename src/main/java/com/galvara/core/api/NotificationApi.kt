/*
 * Suspend calls to the notification service for a legacy reminder list, paged feeds, reminders
 * filtered by page, and registering or removing a device push token. Each returns the raw JSON
 * Response, so callers check for success and parse the body themselves.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.firebase.SetUpTokenRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationApi {

    @GET("https://notification.api.prod.carebridge.example/v1/notification")
    suspend fun getLegacyReminderList(): Response<JsonElement>

    @GET("https://notification.api.prod.carebridge.example/v1/notification/feeds")
    suspend fun getNotificationPage(
        @Query("page") pageIndex: Int,
        @Query("size") requestPageSize: Int
    ): Response<JsonElement>

    @GET("https://notification.api.prod.carebridge.example/v1/notification/reminders")
    suspend fun getReminders(@Query("showOnPage") page: Int): Response<JsonElement>

    @POST("https://notification.api.prod.carebridge.example/v1/notification/device-token")
    suspend fun setUpToken(
        @Header("X-True-Health-OS-Version") osVersion: String,
        @Body request: SetUpTokenRequest
    ): Response<JsonElement>

    /**
     * Unlike setUpToken, the delete carries no body, so the OS version header is the only
     * request-specific data it sends.
     */
    @DELETE("https://notification.api.prod.carebridge.example/v1/notification/device-token")
    suspend fun resetToken(@Header("X-True-Health-OS-Version") osVersion: String): Response<JsonElement>
}
