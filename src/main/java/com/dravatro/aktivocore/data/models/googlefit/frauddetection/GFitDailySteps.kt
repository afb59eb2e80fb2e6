/*
 * Holds one day's step record: a reference date, startTz and endTz strings, an integer value,
 * annotations, and three integer lists.
 */
package com.dravatro.aktivocore.data.models.googlefit.frauddetection

/**
 * Default arguments are evaluated on each construction, so every instance gets its own empty
 * ArrayLists.
 */
data class GFitDailySteps(
    var refDate: String = "",
    var startTz: String = "",
    var endTz: String = "",
    var value: Int = 0,
    var gFitDataAnnotations: GFitDataAnnotations = GFitDataAnnotations(),
    var cId: ArrayList<Int> = arrayListOf(),
    var dId: ArrayList<Int> = arrayListOf(),
    var values: ArrayList<Int> = arrayListOf(),
)
