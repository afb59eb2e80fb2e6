package app.fit.mapper

import api.ApiCall
import com.galvara.core.model.ehr.AllergiesResponse
import core.ResponseHandler
import result.Failure
import result.Result2
import result.Success

class AllergiesResponseMapper(apiCall: ApiCall) : ResponseHandler(apiCall) {
    override fun mapResponse(data: Any?): Result2<List<String>> {
        val rawData = data as AllergiesResponse
        // Any variant other than ResponseResult becomes a Failure carrying the response's string
        // form.
        return when (rawData) {
            is AllergiesResponse.ResponseResult -> Success(rawData.data)
            else -> Failure(Exception(rawData.toString()))
        }
    }
}
