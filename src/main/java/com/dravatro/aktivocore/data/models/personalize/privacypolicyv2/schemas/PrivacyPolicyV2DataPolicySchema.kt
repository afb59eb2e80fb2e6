/*
 * Gson model of one policy entry, read from JSON keys with the same names. Its userInfo field
 * nests a code and version pair, and any field may be null.
 */
package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.schemas

import com.google.gson.annotations.SerializedName

data class PrivacyPolicyV2DataPolicySchema(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("policyUrl")
    val policyUrl: String?,
    @SerializedName("policyDisplayUrl")
    val policyDisplayUrl: String?,
    @SerializedName("policyVersion")
    val policyVersion: String?,
    @SerializedName("userInfo")
    val userInfo: PrivacyPolicyV2DataPolicyUserInfoSchema?,
)
