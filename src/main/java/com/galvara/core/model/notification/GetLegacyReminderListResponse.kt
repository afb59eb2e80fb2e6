/*
 * Reminder-list result as a sealed success-or-failure type, each subclass fixing its ResponseType.
 * Moshi tags responseType as __type, and the converter matches the strings Success and Failed
 * there to pick the subclass; Parcelize generates parceling code for each subclass.
 */
package com.galvara.core.model.notification

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galvara.core.model.BaseMessage
import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class GetLegacyReminderListResponse(
    @Json(name = "__type") val responseType: ResponseType
) : Parcelable {
  @Parcelize
  data class LegacyReminderListSuccess(
      @SerializedName("data") val data: List<LegacyReminderListModel>,
  ) : GetLegacyReminderListResponse(ResponseType.GET_REMINDER_LIST_BY_ACCOUNT_SUCCEEDED)

  @Parcelize
  data class LegacyReminderListFailed(val message: BaseMessage) :
      GetLegacyReminderListResponse(ResponseType.GET_REMINDER_LIST_BY_ACCOUNT_ERROR)

  /**
   * type is the discriminator string stored under __type, e.g. "Success", not the enum constant
   * name.
   */
  enum class ResponseType(val type: String) {
    GET_REMINDER_LIST_BY_ACCOUNT_SUCCEEDED("Success"),
    GET_REMINDER_LIST_BY_ACCOUNT_ERROR("Failed")
  }
}
