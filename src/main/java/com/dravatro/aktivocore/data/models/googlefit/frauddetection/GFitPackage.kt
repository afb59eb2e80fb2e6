/*
 * Mutable data class; defaults on every field allow no-argument construction.
 */
package com.dravatro.aktivocore.data.models.googlefit.frauddetection

data class GFitPackage(
        var cId: Int = 0,
        var ver: String = "",
        var pkg: String = "",
        var t: String = ""
)
