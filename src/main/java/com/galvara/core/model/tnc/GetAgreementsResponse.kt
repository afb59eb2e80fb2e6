/*
 * Models the result of fetching the current agreements as two cases, whose ResponseType strings
 * GetAgreementsResponseConverter matches against the "__type" field to choose a subclass.
 */
package com.galvara.core.model.tnc

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class GetAgreementsResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {

    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("GetAgreements.Success"),
        NOT_FOUND("GetAgreements.AgreementsNotFound"),
    }

    @Keep
    data class GetAgreementsSuccessResponse(
        @SerializedName("termsAndConditions")
        val termsAndConditions: TermAndConditionUrl,
        @SerializedName("privacyPolicy")
        val privacyPolicy: PrivacyPolicyUrl
    ) : GetAgreementsResponse(ResponseType.SUCCESS)

    /**
     * Has no fields, so only its label distinguishes it.
     */
    @Keep
    class AgreementsNotFoundResponse : GetAgreementsResponse(ResponseType.NOT_FOUND)
}
