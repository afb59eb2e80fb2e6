/*
 * Models a program-subscriptions lookup as a sealed result, selected by the "__type" label. It is
 * either active and inactive program lists or an empty not-found marker.
 */
package com.galvara.core.model.fit

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class GetProgramSubsResponse(
    @Json(name = "__type") val responseType: ResponseType
) {

    class GetProgramSubsNotFoundResponse : GetProgramSubsResponse(
        responseType = ResponseType.NOT_FOUND
    )

    /**
     * Active and inactive entries arrive in separate lists, each with its own element type.
     */
    data class GetProgramSubsSuccessResponse(
        @SerializedName("active") val active: List<ActiveProgramData>,
        @SerializedName("inactive") val inactive: List<InactiveProgramData>
    ) : GetProgramSubsResponse(
        responseType = ResponseType.SUCCESS
    )

    enum class ResponseType(val type: String) {
        SUCCESS("Success"),
        NOT_FOUND("NotFound")
    }
}
