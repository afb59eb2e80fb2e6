/*
 * Gson model of one module in a member package, read by the JSON names given in @SerializedName;
 * subModules holds its SubModulePackageSchema entries.
 */
package com.dravatro.aktivocore.data.models.memberpackage.schemas

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON comes back as null.
 */
data class PackageModuleSchema(
    @SerializedName("moduleCode") val moduleCode: String?,
    @SerializedName("moduleName") val moduleName: String?,
    @SerializedName("moduleDescription") val moduleDescription: String?,
    @SerializedName("moduleEnabled") val moduleEnabled: Boolean?,
    @SerializedName("subModules") val subModules: ArrayList<SubModulePackageSchema>?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
)
