/*
 * Gson model of a policy's user part, holding its code and policyVersion strings, either of which
 * may be null.
 */
package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.schemas

import com.google.gson.annotations.SerializedName

data class PrivacyPolicyV2DataPolicyUserInfoSchema(
    @SerializedName("code")
    val code: String?,
    @SerializedName("policyVersion")
    val policyVersion: String?
)
