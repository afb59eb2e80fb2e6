/*
 * Turns a deserialized allergies response into a Result2: a ResponseResult yields its data list as
 * Success, and any other variant becomes a Failure carrying its text.
 */
package app.fit.mapper

import app.core.JsonSerializer
import com.galvara.core.model.ehr.AllergiesResponse
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success

class AllergiesResponseMapper(apiCall: JsonSerializer<*>) : AbstractPipeline<Any?, List<String>>(apiCall) {
    override fun convertResponse(data: Any?): Result2<List<String>> {
        // This cast throws if data is null or not an AllergiesResponse.
        val rawData = data as AllergiesResponse
        return when (rawData) {
            is AllergiesResponse.ResponseResult -> Success(rawData.data)
            else -> Failure(Exception(rawData.toString()))
        }
    }
}
