/*
 * Unwraps the program list from a deserialized programs response as Success; with one when branch,
 * the success variant must be the only case, so no Failure arises here.
 */
package app.fit.mapper

import app.core.JsonSerializer
import com.galvara.core.model.fit.GetProgramsResponse
import com.galvara.core.model.fit.ProgramData
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success

class ProgramsResponseMapper(apiCall: JsonSerializer<*>) : AbstractPipeline<Any?, List<ProgramData>>(apiCall) {
    override fun convertResponse(data: Any?): Result2<List<ProgramData>> {
        val rawData = data as GetProgramsResponse
        return when (rawData) {
            is GetProgramsResponse.GetProgramsSuccessResponse -> Success(rawData.programs)
        }
    }
}
