/*
 * Models the programs listing as a sealed type with a single success subtype that holds a list of
 * ProgramData.
 */
package com.galvara.core.model.fit

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class GetProgramsResponse(
    @Json(name = "__type") val responseType: ResponseType
) {

    data class GetProgramsSuccessResponse(
        @SerializedName("programs") val programs: List<ProgramData>
    ) : GetProgramsResponse(
        responseType = ResponseType.SUCCESS
    )

    /**
     * Only one label exists, so this response has no not-found form to decode.
     */
    enum class ResponseType(val type: String) {
        SUCCESS("Success"),
    }
}
