package app.fit.mapper

import api.ApiCall
import com.galvara.core.model.fit.GetProgramsResponse
import com.galvara.core.model.fit.ProgramData
import core.ResponseHandler
import result.Result2
import result.Success

class ProgramsResponseMapper(apiCall: ApiCall) : ResponseHandler(apiCall) {
    override fun mapResponse(data: Any?): Result2<List<ProgramData>> {
        val rawData = data as GetProgramsResponse
        // Only the success variant exists here, so the program list passes through unchanged and
        // Failure is never returned.
        return when (rawData) {
            is GetProgramsResponse.GetProgramsSuccessResponse -> Success(rawData.programs)
        }
    }
}
