/*
 * Mutable step-count record with a time range, value, source, manual flag, nested annotations and
 * three integer lists, each defaulting to empty, zero or false.
 */
package com.dravatro.aktivocore.data.models.googlefit.frauddetection

data class GFitSteps(
    var startTime: String = "",
    var endTime: String = "",
    var value: Int = 0,
    var source: String = "",
    var isManual: Boolean = false,
    var gFitDataAnnotations: GFitDataAnnotations = GFitDataAnnotations()
    , var cId: ArrayList<Int> = ArrayList(),
    var dId: ArrayList<Int> = ArrayList(),
    var values: ArrayList<Int> = ArrayList()
)
