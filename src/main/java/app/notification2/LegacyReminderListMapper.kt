/*
 * Converts a decoded legacy reminder list response into a Result2. The serializer is handed to the
 * pipeline base, and this class maps a success to its list of models.
 */
package app.notification2



import com.galvara.core.model.notification.LegacyReminderListModel
import result.Result2
import app.core.JsonSerializer
import com.galvara.core.model.notification.GetLegacyReminderListResponse
import com.galvara.core.model.notification.exception.GetReminderListException
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Success

class LegacyReminderListMapper constructor(apiCall: JsonSerializer<*>) : AbstractPipeline<Any, List<LegacyReminderListModel>>(apiCall) {
    override fun convertResponse(data: Any): Result2<List<LegacyReminderListModel>> {
        // The cast throws if the data is not a GetLegacyReminderListResponse. The two subtypes are
        // matched without an else, and a failed response becomes GetReminderListFailure without
        // passing the response along.
        return when (val response = data as GetLegacyReminderListResponse) {
            is GetLegacyReminderListResponse.LegacyReminderListSuccess -> Success(response.data)
            is GetLegacyReminderListResponse.LegacyReminderListFailed -> Failure(GetReminderListException.GetReminderListFailure())
        }
    }
}
