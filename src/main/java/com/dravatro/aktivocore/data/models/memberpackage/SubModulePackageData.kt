/*
 * Holds one submodule entry; every field has a default, so it can be built with no arguments.
 */
package com.dravatro.aktivocore.data.models.memberpackage

data class SubModulePackageData(
    var code:String = "",
    var name : String = "",
    var description: String = "",
    var enabled : Boolean = false,
    var createdAt: String = "",
    var updatedAt: String = ""
)
