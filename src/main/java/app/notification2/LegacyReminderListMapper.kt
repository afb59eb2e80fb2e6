package app.notification2

import api.ApiCall
import com.galvara.core.model.notification.GetLegacyReminderListResponse
import com.galvara.core.model.notification.exception.GetReminderListException
import handler.ResponseHandler
import outcome.Failure
import outcome.Outcome
import outcome.Success

/**
 * Maps a legacy reminder-list response to an Outcome. Success passes the data through as is.
 */
class LegacyReminderListMapper constructor(apiCall: ApiCall) : ResponseHandler(apiCall) {
    override fun handleResponse(data: Any): Outcome {
        // The cast throws ClassCastException for any other type. A failed response always gives
        // the same exception and drops its details.
        return when (val response = data as GetLegacyReminderListResponse) {
            is GetLegacyReminderListResponse.LegacyReminderListSuccess -> Success(response.data)
            is GetLegacyReminderListResponse.LegacyReminderListFailed -> Failure(GetReminderListException.GetReminderListFailure())
        }
    }
}
