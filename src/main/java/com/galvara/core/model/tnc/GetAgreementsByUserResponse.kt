/*
 * Models the possible answers to a per-user agreements check as a sealed family, where each
 * subclass fixes its ResponseType in the superclass constructor. The enum's type strings are the
 * labels that GetTermByUserResponseConverter matches against the JSON "__type" field to pick which
 * subclass to build, so an entry here and its withSubtype there must change together.
 */
package com.galvara.core.model.tnc

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class GetAgreementsByUserResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {

    @Keep
    enum class ResponseType(val type: String) {
        NEW_ACCEPTANCE_REQUIRED("CheckUserAcceptedAgreements.NewTermsAndPrivacyPolicyAcceptanceRequired"),
        NOT_FOUND("CheckUserAcceptedAgreements.AgreementsNotFound"),
        ALREADY_ACCEPTED("CheckUserAcceptedAgreements.LatestVersionAccepted"),
        NEW_TERM_AND_CONDITION_ACCEPTANCE_REQUIRED("CheckUserAcceptedAgreements.NewTermsAcceptanceRequired"),
        NEW_PRIVACY_POLICY_ACCEPTANCE_REQUIRED("CheckUserAcceptedAgreements.NewPrivacyPolicyAcceptanceRequired"),
    }

    @Keep
    data class GetAgreementsSuccessResponse(
        @SerializedName("termsAndConditions")
        val termsAndConditions: TermAndConditionUrl,
        @SerializedName("privacyPolicy")
        val privacyPolicy: PrivacyPolicyUrl
    ) : GetAgreementsByUserResponse(ResponseType.NEW_ACCEPTANCE_REQUIRED)

    /**
     * Carries no fields, so the label alone selects it.
     */
    @Keep
    class AgreementsNotFoundResponse :
        GetAgreementsByUserResponse(ResponseType.NOT_FOUND)

    @Keep
    class AlreadyAcceptedResponse : GetAgreementsByUserResponse(ResponseType.ALREADY_ACCEPTED)

    /**
     * Carries only the terms version and link, with no privacy-policy data.
     */
    @Keep
    data class NewTermAndConditionAcceptanceRequiredResponse(
        @SerializedName("version")
        val version: Int,
        @SerializedName("termsUrl")
        val termsUrl: String
    ) : GetAgreementsByUserResponse(ResponseType.NEW_TERM_AND_CONDITION_ACCEPTANCE_REQUIRED)

    @Keep
    data class NewPrivacyPolicyAcceptanceRequiredResponse(
        @SerializedName("version")
        val version: Int,
        @SerializedName("policyUrl")
        val policyUrl: String
    ) : GetAgreementsByUserResponse(ResponseType.NEW_PRIVACY_POLICY_ACCEPTANCE_REQUIRED)
}
