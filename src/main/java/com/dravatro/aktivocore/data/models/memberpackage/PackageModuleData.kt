/*
 * Holds one package module and its SubModulePackageData children; the nullable timestamps have no
 * defaults, so every construction must pass them, even as null.
 */
package com.dravatro.aktivocore.data.models.memberpackage

data class PackageModuleData(
    var moduleCode:String = "",
    var moduleName : String = "",
    var moduleDescription: String = "",
    var moduleEnabled : Boolean = false,
    var subModules: ArrayList<SubModulePackageData> = ArrayList<SubModulePackageData>(),
    var createdAt: String?,
    var updatedAt: String?
)
