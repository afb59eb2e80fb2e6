package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.memberpackage.MemberPackageData
import com.dravatro.aktivocore.data.models.memberpackage.PackageModuleData
import com.dravatro.aktivocore.data.models.memberpackage.SubModulePackageData
import com.dravatro.aktivocore.data.models.memberpackage.schemas.MemberPackageSchema
import com.dravatro.aktivocore.data.models.memberpackage.schemas.PackageModuleSchema
import com.dravatro.aktivocore.data.models.memberpackage.schemas.SubModulePackageSchema
import com.google.gson.JsonObject

import java.util.ArrayList

class MemberPackageMappingUtils {

    /**
     * Helper method to map module packages in member package.
     */
    private fun mapMemberPackageDataModules(
        modules: ArrayList<PackageModuleSchema>?
    ): ArrayList<PackageModuleData> {
        // Modules keep their order. Missing text fields become "" and a missing enabled flag
        // becomes false.
        return modules?.map { moduleSchema ->
            PackageModuleData(
                moduleCode = moduleSchema.moduleCode ?: "",
                moduleName = moduleSchema.moduleName ?: "",
                moduleDescription = moduleSchema.moduleDescription ?: "",
                moduleEnabled = moduleSchema.moduleEnabled ?: false,
                subModules = mapSubModules(moduleSchema.subModules),
                createdAt = moduleSchema.createdAt ?: "",
                updatedAt = moduleSchema.updatedAt ?: ""
            )
        }?.let { ArrayList(it) } ?: ArrayList()
    }

    /**
     *  Helper method to map sub-module packages in modules
     */
    private fun mapSubModules(
        subModules: ArrayList<SubModulePackageSchema>?
    ): ArrayList<SubModulePackageData> {
        // Same defaults as the module mapping: "" for text and false for enabled.
        return subModules?.map { subModuleSchema ->
            SubModulePackageData(
                code = subModuleSchema.code ?: "",
                name = subModuleSchema.name ?: "",
                description = subModuleSchema.description ?: "",
                enabled = subModuleSchema.enabled ?: false,
                createdAt = subModuleSchema.createdAt ?: "",
                updatedAt = subModuleSchema.updatedAt ?: "",
            )
        }?.let { ArrayList(it) } ?: ArrayList()
    }

    /**
     * Extracts aktivoScore share enabled flag from the member package data.
     * Returns true only if:
     * 1. module name is "share"
     * 2. module is enabled (moduleEnabled == true)
     * 3. submodule code is "aktivoScoreShare"
     * 4. submodule is enabled (enabled == true)
     * Every submodule of every enabled "share" module is looked at.
     */
    fun extractAktivoScoreShareEnabledFlag(data: MemberPackageData): Boolean {
        // The return inside forEach leaves the whole function, since forEach is inline. So the
        // first enabled "aktivoScoreShare" submodule found returns true at once.
        data.modules.forEach { module ->
            if (module.moduleName == "share" && module.moduleEnabled) {
                module.subModules.forEach { subModule ->
                    if (subModule.code == "aktivoScoreShare" && subModule.enabled) return true
                }
            }
        }
        // Reached when no enabled "share" module has an enabled "aktivoScoreShare" submodule.
        return false
    }

    /**
     * Get Request body.
     */
    fun getMemberPackageBodyJsonObject(): JsonObject {
        val bodyJsonObject = JsonObject()
        // The body always carries the fixed version "1.0.0", whatever package data is held.
        bodyJsonObject.addProperty("version", "1.0.0")
        return bodyJsonObject
    }

    /**
     * Map memberPackageData from API response.
     */
    fun mapMemberPackageData(data: MemberPackageSchema?): MemberPackageData {
        // A null schema gives a default MemberPackageData() instead of null.
        return data?.let {
            MemberPackageData(
                id = it.id ?: "",
                packageName = it.packageName ?: "",
                version = it.version ?: "",
                moduleCheckEnabled = it.moduleCheckEnabled ?: false,
                priority = it.priority ?: 0,
                packageDescription = it.packageDescription ?: "",
                modules = mapMemberPackageDataModules(it.modules),
                updatedAt = it.updatedAt ?: "",
                createdAt = it.createdAt ?: "",
                versionNumber = it.versionNumber ?: 0,
            )
        } ?: MemberPackageData()
    }
}
