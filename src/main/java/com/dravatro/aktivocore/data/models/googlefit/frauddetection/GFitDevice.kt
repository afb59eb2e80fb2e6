/*
 * Mutable data class whose nine fields all have defaults, so Kotlin also generates a no-argument
 * constructor.
 */
package com.dravatro.aktivocore.data.models.googlefit.frauddetection

data class GFitDevice(
        var dId: Int = 0,
        var model: String = "",
        var manfact: String = "",
        var t: String = "",
        var deviceId: String = "",
        var deviceSubId: String = "",
        var swVer: String = "",
        var name: String = "",
        var hwVer: String = ""
)
