/*
 * Turns a parsed doctor list page response into a result. ResponseResult gives Success with its
 * page data, and any other case gives GetDoctorExceptionFailure.
 */
package doctor

import com.galvara.core.model.doctor.DoctorListPageResponse
import com.galvara.core.model.home.exception.GetDoctorException
import app.core.mapper.AbstractPipeline
import result.Failure
import result.FunctionalResults
import result.Success
import app.core.JsonSerializer

/**
 * Handler for [DoctorListPageResponse]
 *
 * @param serializer
 */
class DoctorListHandler(serializer: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(serializer) {
    /**
     * DoctorRepository uses this for both the old instant list and the old scheduled list. The
     * input must be a DoctorListPageResponse, or the cast throws ClassCastException.
     */
    override fun convertResponse(data: Any): FunctionalResults<*> {
        return when (val response = data as DoctorListPageResponse) {
            is DoctorListPageResponse.ResponseResult ->
                Success(response.data)
            else ->
                Failure(GetDoctorException.GetDoctorExceptionFailure())
        }
    }
}
