/*
 * Maps a deserialized Aktivo auth response to AktivoAuthData, passing bearer token, refresh token
 * and member id in that order.
 */
package app.fit.mapper

import app.core.JsonSerializer
import com.galvara.core.model.fit.AktivoAuthData
import com.galvara.core.model.fit.AktivoAuthResponse
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success

class AuthAktivoResponseHandler(apiCall: JsonSerializer<*>) : AbstractPipeline<Any?, AktivoAuthData>(apiCall) {
    override fun convertResponse(data: Any?): Result2<AktivoAuthData> {
        val rawData = data as AktivoAuthResponse
        // This one-branch when expression compiles only because AuthResult covers every
        // AktivoAuthResponse, so Failure is never returned.
        return when (rawData) {
            is AktivoAuthResponse.AuthResult -> Success(
                AktivoAuthData(
                    rawData.bearerToken,
                    rawData.refreshToken,
                    rawData.memberId
                )
            )
        }
    }
}
