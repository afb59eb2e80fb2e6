/*
 * Models a program-detail lookup as a sealed result: either the program's content or a not-found
 * case with a message. GetProgramDetailResponseConverter selects between them using the "__type"
 * label.
 */
package com.galvara.core.model.fit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class GetProgramDetailResponse(
    @Json(name = "__type") val responseType: ResponseType
) {

    /**
     * programDetailHtml arrives as markup in a plain string, and isRecommend is the only
     * non-string field.
     */
    @Keep
    data class GetProgramDetailUserSuccessResponse(
        @SerializedName("programName") val programName: String,
        @SerializedName("programDetailHtml") val programDetailHtml: String,
        @SerializedName("tccUrl") val tccUrl: String,
        @SerializedName("isRecommend") val isRecommend: Boolean,
        @SerializedName("programImageUrl") val programImageUrl: String,
        @SerializedName("programLastUpdate") val programLastUpdate: String,
    ) : GetProgramDetailResponse(
        responseType = ResponseType.SUCCESS,
    )

    /**
     * Unlike the not-found cases in the other responses, this one carries a message field read
     * from the JSON.
     */
    data class ProgramNotFoundResponse(
        val message: String
    ) : GetProgramDetailResponse(
        responseType = ResponseType.NOT_FOUND
    )

    /**
     * Each type string must equal the label passed to withSubtype in
     * GetProgramDetailResponseConverter.
     */
    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("Success"),
        NOT_FOUND("NotFound")
    }
}
