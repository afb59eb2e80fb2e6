package app.fit.mapper

import api.ApiCall
import com.galvara.core.model.fit.GetRefCodeResponse
import core.ResponseHandler
import result.Result2
import result.Success

class RefCodeResponseMapper(apiCall: ApiCall) : ResponseHandler(apiCall) {
    override fun mapResponse(data: Any?): Result2<String> {
        val rawData = data as GetRefCodeResponse
        // Only the success variant is handled; its refCode is returned unchanged.
        return when (rawData) {
            is GetRefCodeResponse.GetRefCodeSuccessResponse -> Success(rawData.refCode)
        }
    }
}
