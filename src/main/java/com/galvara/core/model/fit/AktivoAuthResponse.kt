/*
 * Models the authentication reply as a sealed type whose JSON __type field selects the concrete
 * subtype.
 */
package com.galvara.core.model.fit

import com.squareup.moshi.Json

sealed class AktivoAuthResponse(@Json(name = "__type") val type: ResultType) {

    enum class ResultType(val type: String) {
        /**
         * This string is the __type label that the converter maps to AuthResult.
         */
        SUCCESS("Success"),
    }

    data class AuthResult(
        val bearerToken: String,
        val refreshToken: String,
        val memberId: String,
    ) : AktivoAuthResponse(ResultType.SUCCESS)
}
