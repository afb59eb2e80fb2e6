/*
 * Callers await each suspending call and parse the returned JsonElement themselves; the element
 * type is nullable, so callers must handle a null element.
 */
package com.galvara.data.datasource.notification

import com.galvara.core.model.firebase.SetUpTokenRequest
import com.galvara.core.model.notification.RemindersLocation
import com.google.gson.JsonElement
import result.Result2

/** The notification service's endpoints, each answering raw JSON (or a network failure). */
interface NotificationDataSource {
    suspend fun fetchNotifications(): Result2<JsonElement?>

    /**
     * The interface fixes no base or range for pageNumber and pageSize.
     */
    suspend fun fetchNotificationsPage(pageNumber: Int, pageSize: Int): Result2<JsonElement?>

    suspend fun sendRemindersLocation(location: RemindersLocation): Result2<JsonElement?>

    suspend fun getNotificationSettings(): Result2<JsonElement?>

    suspend fun registerPushToken(request: SetUpTokenRequest): Result2<JsonElement?>
}
