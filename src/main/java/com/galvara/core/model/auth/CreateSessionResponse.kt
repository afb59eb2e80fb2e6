/*
 * Models the session-creation reply as a sealed type whose "__type" label picks the subtype. Its
 * only case holds a session id, and its constructor fixes the type to SUCCESS.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class CreateSessionResponse(@Json(name = "__type") val responseType: ResponseType) {
    @Keep
    data class CreateSessionData(@SerializedName("sessionId") val sessionId: String) :
        CreateSessionResponse(
            ResponseType.SUCCESS
        )

    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("InitSession.Result.Success")
    }
}
