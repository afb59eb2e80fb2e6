/*
 * Models the two outcomes of a my-programs lookup as a sealed hierarchy.
 * GetMyProgramsResponseConverter chooses the subtype by matching the JSON "__type" label against
 * ResponseType.type.
 */
package com.galvara.core.model.fit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class GetMyProgramsResponse(
    @Json(name = "__type") val responseType: ResponseType
) {

    /**
     * Carries no fields, so only its "NotFound" label tells it apart from a success.
     */
    @Keep
    class GetMyProgramsNotFoundResponse : GetMyProgramsResponse(
        responseType = ResponseType.NOT_FOUND
    )

    data class GetMyProgramsSuccessResponse(
        @SerializedName("programName") val programName: String,
        @SerializedName("expiredDate") val expiredDate: String,
        @SerializedName("purchaseDate") val purchaseDate: String,
        @SerializedName("tccUrl") val tccUrl: String,
        @SerializedName("consultations") val consultations: List<Consultation>,
        @SerializedName("coupons") val coupons: List<Coupon>
    ) : GetMyProgramsResponse(
        responseType = ResponseType.SUCCESS
    )

    /**
     * Each type string is the exact label the converter registers for that subtype, so renaming
     * one breaks decoding of that case.
     */
    enum class ResponseType(val type: String) {
        SUCCESS("Success"),
        NOT_FOUND("NotFound")
    }
}
