/*
 * Turns a parsed doctor detail response into a result. The ResponseResult case gives Success with
 * its data, and every other case gives a GetDoctorExceptionFailure.
 */
package doctor

import com.galvara.core.model.doctor.DoctorDetailResponse
import com.galvara.core.model.home.exception.GetDoctorException
import app.core.mapper.AbstractPipeline
import result.Failure
import result.FunctionalResults
import result.Success
import app.core.JsonSerializer

/**
 * Handler for [DoctorDetailResponse]
 *
 */
class DoctorDetailHandler(serializer: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(serializer) {
    override fun convertResponse(data: Any): FunctionalResults<*> {
        // The input must be a DoctorDetailResponse. Any other type throws ClassCastException here
        // instead of producing a Failure.
        return when (val response = data as DoctorDetailResponse) {
            is DoctorDetailResponse.ResponseResult ->
                Success(response.data)
            else ->
                Failure(GetDoctorException.GetDoctorExceptionFailure())
        }
    }

}
