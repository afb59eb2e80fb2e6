/*
 * Turns a LegacyDoctorDetailResponse into Success holding its data, or, when data is null, into
 * Failure wrapping a DoctorDetailErrorException built from the response message.
 */
package doctor

import com.galvara.core.model.doctor.LegacyDoctorDetailResponse
import com.galvara.core.model.doctor.exception.DoctorDetailException
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import app.core.JsonSerializer

/**
 * Pipeline to convert [LegacyDoctorDetailResponse] to [Result2]
 */
class DoctorDetailResponseTransformer constructor(serializer: JsonSerializer<*>) :
    AbstractPipeline<Any, Any?>(serializer) {

    override fun convertResponse(data: Any): Result2<*> {
        // Any other input type fails here with ClassCastException rather than producing a Failure.
        val serviceResponse = data as LegacyDoctorDetailResponse
        return when {
            serviceResponse.data != null -> Success(serviceResponse.data!!)
            else -> Failure(DoctorDetailException.DoctorDetailErrorException(serviceResponse.message))
        }
    }
}
