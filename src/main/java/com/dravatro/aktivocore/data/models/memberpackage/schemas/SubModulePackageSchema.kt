/*
 * Gson model of one sub-module listed under a PackageModuleSchema, read by the JSON names given in
 * @SerializedName.
 */
package com.dravatro.aktivocore.data.models.memberpackage.schemas

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its property null, and that includes enabled.
 */
data class SubModulePackageSchema(
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
)
