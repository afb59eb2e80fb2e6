/*
 * Supplies JsonSerializer with a Moshi adapter that reads the __type field to decide which
 * GetLegacyReminderListResponse subclass a JSON object becomes, e.g. "Failed" yields
 * LegacyReminderListFailed.
 */
package com.galvara.core.model.notification

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import app.core.JsonSerializer

object GetLegacyReminderListResponseConverter :
    JsonSerializer<GetLegacyReminderListResponse>() {
  /**
   * The getter builds a new Moshi and adapter on every access. The polymorphic factory comes first
   * to pick the subclass; addLast puts the reflective Kotlin factory after it so subclass fields
   * such as data and message are still decoded. With no default set, an unrecognised __type value
   * makes Moshi throw JsonDataException.
   */
  override val adapter: JsonAdapter<GetLegacyReminderListResponse>
    get() =
      Moshi.Builder()
          .add(
              PolymorphicJsonAdapterFactory.of(
                      GetLegacyReminderListResponse::class.java, "__type")
                  .withSubtype(
                      GetLegacyReminderListResponse.LegacyReminderListSuccess::class.java,
                      GetLegacyReminderListResponse.ResponseType
                          .GET_REMINDER_LIST_BY_ACCOUNT_SUCCEEDED.type,
                  )
                  .withSubtype(
                      GetLegacyReminderListResponse.LegacyReminderListFailed::class.java,
                      GetLegacyReminderListResponse.ResponseType
                          .GET_REMINDER_LIST_BY_ACCOUNT_ERROR.type))
          .addLast(KotlinJsonAdapterFactory())
          .build()
          .adapter(GetLegacyReminderListResponse::class.java)
}
