/*
 * Turns a DoctorDiscoveryListResponse into Success holding a DoctorDiscoveryPage of mapped doctors
 * plus the response's nextPageToken.
 */
package doctor

import com.galvara.core.model.doctor.DoctorDiscoveryDoctorToDoctorDataMapper
import com.galvara.core.model.doctor.DoctorDiscoveryListResponse
import com.galvara.core.model.doctor.DoctorDiscoveryPage
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import app.core.JsonSerializer

class DoctorDiscoveryListTransformer constructor(serializer: JsonSerializer<*>) :
    AbstractPipeline<Any, Any?>(serializer) {

    override fun convertResponse(data: Any): Result2<*> {
        val response: DoctorDiscoveryListResponse = data as DoctorDiscoveryListResponse
        return Success(
            DoctorDiscoveryPage(
                response.doctors.map {
                    // Doctors are mapped one by one in response order; an empty list still yields
                    // a page carrying the token.
                    DoctorDiscoveryDoctorToDoctorDataMapper.map(it)
                },
                response.nextPageToken
            )
        )
    }
}
