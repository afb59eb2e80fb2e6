package com.dravatro.aktivocore.data.models.memberpackage.schemas

import com.google.gson.annotations.SerializedName

/**
 * The member package: which SDK modules are enabled for the member.
 */
data class MemberPackageSchema(
    @SerializedName("id") val id: String?,
    @SerializedName("packageName") val packageName: String?,
    @SerializedName("version") val version: String?,
    @SerializedName("moduleCheckEnabled") val moduleCheckEnabled: Boolean?,
    @SerializedName("priority") val priority: Int?,
    @SerializedName("packageDescription") val packageDescription: String?,
    @SerializedName("modules") val modules: ArrayList<PackageModuleSchema>?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("versionNumber") val versionNumber: Int?,
)
