/*
 * Holds one member package: its name, version text and number, priority, description, timestamps
 * and a list of PackageModuleData entries.
 */
package com.dravatro.aktivocore.data.models.memberpackage

data class MemberPackageData(

    var id: String="",

    var packageName: String ="",

    var version: String ="",

    var moduleCheckEnabled: Boolean = false,

    var priority : Int = 0,

    var packageDescription: String = "",

    var modules: ArrayList<PackageModuleData> = ArrayList(),

    var updatedAt: String = "",

    var createdAt: String = "",

    var versionNumber: Int = 0
)
