/*
 * Gson model of a privacy policy record: each property reads the JSON key named in its
 * @SerializedName, all values are nullable so missing keys stay null, and the nested data object
 * is parsed as PrivacyPolicyV2DataSchema.
 */
package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.schemas

import com.google.gson.annotations.SerializedName

data class PrivacyPolicyV2Schema(
    @SerializedName("level")
    val level: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("data")
    val data: PrivacyPolicyV2DataSchema?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("id")
    val id: String?
)
