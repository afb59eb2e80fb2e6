/*
 * Casts the input to DoctorDiscoveryDetailResponse and always wraps the mapper's result in
 * Success, so errors can come only from the cast or from the mapper throwing.
 */
package doctor

import com.galvara.core.model.doctor.DoctorDiscoveryDetailResponse
import com.galvara.core.model.doctor.DoctorDiscoveryDetailResponseToDoctorDataMapper
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import app.core.JsonSerializer

class DoctorDiscoveryDetailTransformer constructor(serializer: JsonSerializer<*>) :
    AbstractPipeline<Any, Any?>(serializer) {

    override fun convertResponse(data: Any): Result2<*> {
        val serviceResponse = data as DoctorDiscoveryDetailResponse
        return Success(DoctorDiscoveryDetailResponseToDoctorDataMapper.map(serviceResponse))
    }
}
