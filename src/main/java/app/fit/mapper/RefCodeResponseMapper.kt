/*
 * Extracts refCode from a deserialized response as Success; the one-branch when means the success
 * variant is the only case, so no Failure is returned.
 */
package app.fit.mapper

import app.core.JsonSerializer
import com.galvara.core.model.fit.GetRefCodeResponse
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success

class RefCodeResponseMapper(apiCall: JsonSerializer<*>) : AbstractPipeline<Any?, String>(apiCall) {
    override fun convertResponse(data: Any?): Result2<String> {
        val rawData = data as GetRefCodeResponse
        return when (rawData) {
            is GetRefCodeResponse.GetRefCodeSuccessResponse -> Success(rawData.refCode)
        }
    }
}
