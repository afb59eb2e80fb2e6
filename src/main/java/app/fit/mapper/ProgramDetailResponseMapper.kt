/*
 * Maps a deserialized program detail response into a Result2<ProgramDetail>, renaming fields on
 * success, for example programName to name, programImageUrl to imageUrl and programLastUpdate to
 * lastUpdate.
 */
package app.fit.mapper

import app.core.JsonSerializer
import com.galvara.core.model.fit.GetProgramDetailResponse
import com.galvara.core.model.fit.ProgramDetail
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success

class ProgramDetailResponseMapper(apiCall: JsonSerializer<*>) : AbstractPipeline<Any?, ProgramDetail>(apiCall) {
    override fun convertResponse(data: Any?): Result2<ProgramDetail> {
        val rawData = data as GetProgramDetailResponse
        // A not-found response becomes a plain Exception carrying the response message, unlike the
        // typed exceptions other mappers here use, so callers get no distinct exception type for
        // it.
        return when (rawData) {
            is GetProgramDetailResponse.GetProgramDetailUserSuccessResponse -> Success(
                ProgramDetail(
                    name = rawData.programName,
                    detailHtml = rawData.programDetailHtml,
                    tccUrl = rawData.tccUrl,
                    isRecommend = rawData.isRecommend,
                    imageUrl = rawData.programImageUrl,
                    lastUpdate = rawData.programLastUpdate
                )
            )

            is GetProgramDetailResponse.ProgramNotFoundResponse -> Failure(Exception(rawData.message))
        }
    }
}
