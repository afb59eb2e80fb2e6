/*
 * Maps a raw doctor-list response into a Result2 of a LegacyDoctorData list for an
 * AbstractPipeline. Both success variants, instant and schedule, yield Success with their data's
 * doctors list. Both failed variants yield Failure with a fresh GetDoctorExceptionFailure. Callers
 * therefore cannot tell from the result which kind of list came back.
 */
package banner


import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.doctor.LegacyDoctorListResponse
import com.galvara.core.model.home.LegacyDoctorData
import com.galvara.core.model.home.exception.GetDoctorException

class DoctorsResponseMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<Any, List<LegacyDoctorData>>(jsonSerializer) {

    override fun convertResponse(data: Any): Result2<List<LegacyDoctorData>> {
        // The cast throws if data is not a LegacyDoctorListResponse. The exhaustive when below
        // then needs no else branch.
        val convertedData = data as LegacyDoctorListResponse
        return when (convertedData) {
            is LegacyDoctorListResponse.InstantLegacyDoctorSuccess -> {
                Success(convertedData.data.doctors)
            }
            is LegacyDoctorListResponse.InstantLegacyDoctorFailed -> {
                Failure(GetDoctorException.GetDoctorExceptionFailure())
            }
            is LegacyDoctorListResponse.ScheduleLegacyDoctorSuccess -> {
                Success(convertedData.data.doctors)
            }
            is LegacyDoctorListResponse.ScheduleLegacyDoctorFailed -> {
                Failure(GetDoctorException.GetDoctorExceptionFailure())
            }
        }
    }
}
