/*
 * Maps a legacy doctor-list reply to a result, treating the instant and scheduled variants alike:
 * each success variant gives a Success carrying its doctors list, and each failure variant gives a
 * Failure holding a GetDoctorExceptionFailure.
 */
package app.home2

import app.core.JsonSerializer
import result.Failure
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import com.galvara.core.model.doctor.LegacyDoctorListResponse
import com.galvara.core.model.home.exception.GetDoctorException

class DoctorResponseHandler(
    apiCall: JsonSerializer<*>
) : AbstractPipeline<Any, Any?>(apiCall) {

    override fun convertResponse(value: Any): Result2<Any?> {
        // A value of another type throws ClassCastException; a subtype outside these four branches
        // throws NoWhenBranchMatchedException.
        when (val response = value as LegacyDoctorListResponse) {
            is LegacyDoctorListResponse.InstantLegacyDoctorSuccess -> {
                return Success(response.data.doctors)
            }

            is LegacyDoctorListResponse.InstantLegacyDoctorFailed -> {
                return Failure(GetDoctorException.GetDoctorExceptionFailure())
            }

            is LegacyDoctorListResponse.ScheduleLegacyDoctorSuccess -> {
                return Success(response.data.doctors)
            }

            is LegacyDoctorListResponse.ScheduleLegacyDoctorFailed -> {
                return Failure(GetDoctorException.GetDoctorExceptionFailure())
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
