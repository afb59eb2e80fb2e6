/*
 * Turns a parsed legacy doctor detail response into a result.
 */
package doctor

import com.galvara.core.model.doctor.LegacyGetDoctorDetailResponse
import com.galvara.core.model.doctor.exception.GetDoctorDetailException
import app.core.mapper.AbstractPipeline
import result.Failure
import result.FunctionalResults
import result.Success
import app.core.JsonSerializer

/**
 * Handler for [LegacyGetDoctorDetailResponse]
 *
 */
class LegacyDoctorDetailHandler(serializer: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(serializer) {
    override fun convertResponse(data: Any): FunctionalResults<*> {
        // This when has no else, so it compiles only while these two subtypes cover every
        // LegacyGetDoctorDetailResponse. The success case yields its data, and the failed case
        // yields GetDoctorDetailExceptionFailure.
        return when (val response = data as LegacyGetDoctorDetailResponse) {
            is LegacyGetDoctorDetailResponse.LegacyGetDoctorDetailResponseSuccess ->
                Success(response.data)
            is LegacyGetDoctorDetailResponse.LegacyGetDoctorDetailResponseFailed ->
                Failure(GetDoctorDetailException.GetDoctorDetailExceptionFailure())
        }
    }

}
