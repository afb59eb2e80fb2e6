/*
 * Maps a deserialized program subscription response into ProgramSubsData with active and inactive
 * program lists, or into a Failure holding ProgramSubsNotFoundException for the not-found variant.
 */
package app.fit.mapper

import app.core.JsonSerializer
import com.galvara.core.model.fit.GetProgramSubsResponse
import com.galvara.core.model.fit.ProgramSubsData
import com.galvara.core.model.fit.ProgramSubsException
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success

class ProgramSubsResponseMapper(apiCall: JsonSerializer<*>) : AbstractPipeline<Any?, ProgramSubsData>(apiCall) {
    override fun convertResponse(data: Any?): Result2<ProgramSubsData> {
        val rawData = data as GetProgramSubsResponse
        // The two branches cover the response type, so no else is needed; null or foreign data
        // fails at the cast above.
        return when (rawData) {
            is GetProgramSubsResponse.GetProgramSubsSuccessResponse -> Success(
                ProgramSubsData(
                    activePrograms = rawData.active,
                    inactivePrograms = rawData.inactive
                )
            )

            is GetProgramSubsResponse.GetProgramSubsNotFoundResponse -> Failure(ProgramSubsException.ProgramSubsNotFoundException)
        }
    }
}
