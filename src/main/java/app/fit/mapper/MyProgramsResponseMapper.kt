/*
 * Maps a deserialized my-programs response into a Result2: the success variant is copied field by
 * field into MyProgramsData, and the not-found variant becomes a Failure holding
 * MyProgramsNotFoundException.
 */
package app.fit.mapper

import app.core.JsonSerializer
import com.galvara.core.model.fit.GetMyProgramsResponse
import com.galvara.core.model.fit.MyProgramsData
import com.galvara.core.model.fit.MyProgramsException
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success

class MyProgramsResponseMapper(apiCall: JsonSerializer<*>) : AbstractPipeline<Any?, MyProgramsData>(apiCall) {
    override fun convertResponse(data: Any?): Result2<MyProgramsData> {
        // Throws if data is null or not a GetMyProgramsResponse; the when below needs no else
        // because its two branches cover the type.
        val rawData = data as GetMyProgramsResponse
        return when (rawData) {
            is GetMyProgramsResponse.GetMyProgramsSuccessResponse -> Success(
                MyProgramsData(
                    programName = rawData.programName,
                    expiredDate = rawData.expiredDate,
                    purchaseDate = rawData.purchaseDate,
                    tccUrl = rawData.tccUrl,
                    consultations = rawData.consultations,
                    coupons = rawData.coupons
                )
            )

            is GetMyProgramsResponse.GetMyProgramsNotFoundResponse -> Failure(MyProgramsException.MyProgramsNotFoundException)
        }
    }
}
